/*
 * Blurs a texture on the GPU at one eighth of the screen size. The constructor makes two same-size
 * frame buffers, a shader loaded under the name "blur" and a sprite batch, and marks the effect
 * ready only if all of them were created. render draws inputTexture scaled down into bufferA.
 * Then, for each of passCount rounds, it runs a horizontal shader pass into bufferB and a vertical
 * pass back into bufferA, so the result ends in bufferA's color texture. dispose frees whichever
 * objects exist.
 */
package app.render2;

import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.Gdx;
import ads.util.AppUtils2;
import ads.util.NetUtils;

public final class BlurEffect
{
	public int viewWidth;
	public int viewHeight;
	public FrameBuffer bufferA;
	public FrameBuffer bufferB;
	public ShaderProgram blurShader;
	public SpriteBatch renderer;
	public Texture inputTexture;
	public int passCount;
	public boolean ready;

	public BlurEffect()
	{
		this.passCount = 1;
		try
		{
			com.badlogic.gdx.Graphics engine = Gdx.graphics;

			// The blur runs at an eighth of the screen resolution.
			int bufferResolution = 8;
			// Integer division truncates: a 1080 by 1920 screen gives 135 by 240 buffers.
			int width = engine.getWidth() / bufferResolution;
			int height = engine.getHeight() / bufferResolution;
			this.viewWidth = width;
			this.viewHeight = height;
			this.bufferA = new FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, width, height, false);
			this.bufferB = new FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, width, height, false);

			this.blurShader = NetUtils.createShaderProgram("blur");

			ShaderProgram program = this.blurShader;
			program.bind();
			// The shader is bound once so its uniforms start with defined values; render
			// overwrites dir before each pass.
			program.setUniformf("dir", 0f, 0f);
			program.setUniformf("resolution", width, height);
			program.setUniformf("radius", 1f);

			this.renderer = new SpriteBatch();
			this.ready = true;

		}
		catch (Exception error)
		{
			// Any failure leaves ready false, so render returns at once instead of touching
			// half-built objects.
			AppUtils2.logStackTrace(error);
			this.ready = false;
		}
	}

	/**
	 * Leaves every field at its default, including ready false and passCount 0, so render returns
	 * immediately on such an instance.
	 */
	public BlurEffect(int unused)
	{
	}

	public void dispose()
	{
		if (this.bufferA != null)
		{
			this.bufferA.dispose();
		}
		if (this.bufferB != null)
		{
			this.bufferB.dispose();
		}
		if (this.renderer != null)
		{
			this.renderer.dispose();
		}
		if (this.blurShader != null)
		{
			this.blurShader.dispose();
		}
	}

	public void render()
	{
		if (!this.ready)
		{
			return;
		}

		// The null check comes after the ready check, so an effect that is not ready returns
		// quietly even without a texture.
		if (this.inputTexture == null)
		{
			throw new IllegalArgumentException("Input texture cannot be null");
		}

		FrameBuffer src = this.bufferA;
		src.begin();

		GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1f);

		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		SpriteBatch renderer = this.renderer;

		// The null shader makes the batch use its default shader, so the downscale copy is drawn
		// without blur.
		renderer.setShader(null);
		float width = this.viewWidth;
		float height = this.viewHeight;
		// The projection maps one unit to one buffer pixel, so drawing at 0,0 with width and
		// height fills the whole buffer.
		renderer.getProjectionMatrix().setToOrtho(0f, 0f + width, 0f, 0f + height, 0f, 1f);
		renderer.begin();

		Texture input = this.inputTexture;
		int sourceWidth = input.getTextureData().getWidth();
		int sourceHeight = this.inputTexture.getTextureData().getHeight();
		// Draws the full source texture into the small buffer, with the final true flipping it
		// vertically.
		renderer.draw(input, 0f, 0f, width, height, 0, 0, sourceWidth, sourceHeight, false, true);

		renderer.flush();

		src.end();

		for (int i = 0; i < this.passCount; i++)
		{
			ShaderProgram program = this.blurShader;

			// Horizontal pass into the second buffer
			renderer.setShader(program);
			program.setUniformf("dir", 1f, 0f);
			program.setUniformf("radius", 1f);

			FrameBuffer dest = this.bufferB;
			dest.begin();

			// Reads the previous step's output: the downscaled input on the first pass, and the
			// last vertical pass after that.
			Texture tex0 = (Texture) src.getColorBufferTexture();
			renderer.draw(tex0, 0f, 0f, width, height);

			renderer.flush();

			dest.end();

			// Vertical pass back into the first buffer
			program.setUniformf("dir", 0f, 1f);
			program.setUniformf("radius", 1f);

			src.begin();
			Texture tex1 = (Texture) dest.getColorBufferTexture();
			renderer.draw(tex1, 0f, 0f, width, height);

			renderer.flush();

			src.end();
		}

		// A single begin and end span all passes. The flush after each draw pushes it into
		// whichever frame buffer is bound at that moment.
		renderer.end();
	}
}
