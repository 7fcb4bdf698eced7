/*
 * Shows the scene's offscreen image full-screen when the touch preset uses a shader. Otherwise
 * create leaves it disabled and render does nothing.
 */
package app.render2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/**
 * Screen-wide touch effect (the "water_shader_touch" preset): the scene is drawn into frameBuffer
 * by SceneAppListener.prepareTextures and shown here; the touch controller follows the finger.
 */
public final class ScreenEffect {
    public String name;
    public boolean enabled;
    public FrameBuffer frameBuffer;
    public TouchController touchController;
    public SpriteBatch batch;

    public void create() {
        enabled = EffectPresets.findPreset(VfxConfig.load(name).touchPath).usesShader;
        if (!enabled) return;
        batch = new SpriteBatch();
        touchController = new TouchController();
        // Seeds touchController with the current screen size, so it has one without waiting for a
        // resize call.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void resize(int width, int height) {
        if (touchController == null) return;
        touchController.width = width;
        touchController.height = height;
    }

    public void render(float delta) {
        // frameBuffer is assigned from outside, so nothing is drawn until it is set.
        if (!enabled || frameBuffer == null) return;
        batch.begin();
        // The v coordinates run from 1 to 0 to flip the image vertically, because framebuffer
        // textures are stored bottom-up.
        batch.draw(frameBuffer.getColorBufferTexture(), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 1, 1, 0);
        batch.end();
    }

    public void dispose() {
        if (batch != null) batch.dispose();
    }
}
