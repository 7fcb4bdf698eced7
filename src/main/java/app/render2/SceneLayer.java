/*
 * Drives the scene's particle effects with libGDX. create starts the configured background effect,
 * onTouch adds a one-shot effect at each finger-down, and render draws the shared nodes.effects
 * list and drops finished one-shots. nodes, name and touchPoint are used without null checks, so
 * they must be set before create and before the first touch.
 */
package app.render2;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import app.scene.NodeGroup;

/**
 * The VFX layer over a scene: the theme's background particles (vfx "background") and the
 * particles dropped where the screen is touched (vfx "touch").
 */
public final class SceneLayer {
    /** filesDir/downloads, filled once per process by SceneAppListener. */
    public static String downloadsPath;

    public NodeGroup nodes;
    public LayerMode mode;
    public Vector3 touchPoint;
    public boolean touching;
    public boolean moved;
    public int pointer;
    public Context context;
    public String name;
    public AssetManager assetStore;
    public LayerAttachment attachment;
    public SpriteBatch batch;
    public ParticleEffect background;
    public EffectPreset touchPreset = EffectPreset.NONE;

    public void create() {
        batch = new SpriteBatch();
        VfxConfig config = VfxConfig.load(name);
        EffectPreset backgroundPreset = EffectPresets.findPreset(config.backgroundPath);
        touchPreset = EffectPresets.findPreset(config.touchPath);
        // An empty particle path means the preset has no background, so background stays null and
        // resize skips it.
        if (!backgroundPreset.particlePath.isEmpty()) {
            background = load(backgroundPreset);
            background.start();
            nodes.effects.add(background);
        }
    }

    private static ParticleEffect load(EffectPreset preset) {
        ParticleEffect effect = new ParticleEffect();
        effect.load(Gdx.files.internal(preset.particlePath), Gdx.files.internal(preset.folder));
        return effect;
    }

    public void resize(int width, int height) {
        // Anchors the background at the top centre in GL coordinates; for example, a 1080 by 2340
        // screen gives (540, 2340).
        if (background != null) background.setPosition(width / 2f, height);
    }

    public void render(float delta) {
        batch.begin();
        // Walks backwards so that removeIndex shifts only entries already drawn. For example, with
        // [background, t1, t2] and t2 complete, t2 is removed at i=2 and t1 is still drawn at i=1.
        for (int i = nodes.effects.size - 1; i >= 0; i--) {
            ParticleEffect effect = nodes.effects.get(i);
            effect.draw(batch, delta);
            // Only finished one-shots leave the list, and they are disposed at once; the
            // background stays even when complete.
            if (effect != background && effect.isComplete()) {
                nodes.effects.removeIndex(i);
                effect.dispose();
            }
        }
        batch.end();
    }

    public void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                moved = false;
                pointer = event.getPointerId(0);
                // Flips y for GL's bottom-up axis, so a touch at y=100 on a 2340-pixel-high screen
                // lands at 2240.
                touchPoint.set(event.getX(), Gdx.graphics.getHeight() - event.getY(), 0f);
                // Shader presets are left to ScreenEffect, and moves add no effect.
                if (!touchPreset.particlePath.isEmpty() && !touchPreset.usesShader) {
                    ParticleEffect effect = load(touchPreset);
                    effect.setPosition(touchPoint.x, touchPoint.y);
                    effect.start();
                    nodes.effects.add(effect);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                pointer = -1;
                break;
        }
    }

    public void dispose() {
        // batch is null only if create never ran.
        for (ParticleEffect effect : nodes.effects) effect.dispose();
        nodes.effects.clear();
        if (batch != null) batch.dispose();
    }
}
