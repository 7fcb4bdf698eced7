package app.parallax;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

import java.nio.ByteBuffer;

/**
 * The 48x48 ripple height field of the fish pond. FishPondScreen propagates it; this class drops
 * the splashes and draws the scene through the water shader, displaced by the field.
 */
public final class CountdownState
{
	public final FishPondScreen screen;
	public int[] current = new int[48 * 48];
	public int[] previous = new int[48 * 48];
	public boolean dirty;
	public long lastDropTime;
	public float lastX, lastY;
	public final ByteBuffer buffer = ByteBuffer.allocateDirect(48 * 48);
	public int textureId;

	public CountdownState(FishPondScreen screen)
	{
		this.screen = screen;
		textureId = Gdx.gl.glGenTexture();
		Gdx.gl.glBindTexture(GL20.GL_TEXTURE_2D, textureId);
		Gdx.gl.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
		Gdx.gl.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
		Gdx.gl.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, GL20.GL_CLAMP_TO_EDGE);
		Gdx.gl.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, GL20.GL_CLAMP_TO_EDGE);
		Gdx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, 0, GL20.GL_LUMINANCE, 48, 48, 0, GL20.GL_LUMINANCE, GL20.GL_UNSIGNED_BYTE, null);
	}

	/** Raises the field at a screen point (bottom-up y). */
	public void splash(float x, float y)
	{
		lastX = x;
		lastY = y;
		int col = (int) (x / Gdx.graphics.getWidth() * 48);
		int row = (int) (y / Gdx.graphics.getHeight() * 48);
		if (col < 1) col = 1; else if (col > 46) col = 46;
		if (row < 1) row = 1; else if (row > 46) row = 46;
		current[row * 48 + col] = 3000;
		dirty = true;
	}

	/** Uploads the field when it changed and draws the scene buffer through the water shader. */
	public void render()
	{
		if (screen.sceneBuffer == null) return;
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE1);
		Gdx.gl.glBindTexture(GL20.GL_TEXTURE_2D, textureId);
		if (dirty)
		{
			buffer.clear();
			for (int i = 0; i < current.length; i++) buffer.put((byte) (128 + current[i] * 127 / 3113));
			buffer.flip();
			Gdx.gl.glTexSubImage2D(GL20.GL_TEXTURE_2D, 0, 0, 0, 48, 48, GL20.GL_LUMINANCE, GL20.GL_UNSIGNED_BYTE, buffer);
			dirty = false;
		}
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

		Texture scene = screen.sceneBuffer.getColorBufferTexture();
		screen.waterSurface.setProjectionMatrix(screen.orthoCamera.combined);
		screen.waterSurface.begin();
		screen.waterShader.setUniformi("u_ripples", 1);
		screen.waterSurface.draw(scene, 0, 0, screen.orthoCamera.viewportWidth, screen.orthoCamera.viewportHeight, 0, 0, 1, 1);
		screen.waterSurface.end();
	}
}
