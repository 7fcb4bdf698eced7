/*
 * Zooms an orthographic camera from 0.8 to 1 over about three seconds with an ease-out curve.
 * setDuration has no effect.
 */
package app.render2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.Gdx;

public final class FadeInAnimation implements Animation
{
	public OrthographicCamera target;
	public boolean running;
	public float progress;

	@Override
	public void setDuration( float duration)
	{
	}

	@Override
	public void resume()
	{
		this.running = true;
		this.progress = 0f;
	}

	@Override
	public void update()
	{
		if (this.target == null || !this.running)
		{
			return;
		}

		// Progress gains one third per second of frame time, so it reaches 1 after three seconds.
		// Clamping keeps it within 0 to 1.
		this.progress += 0.33333334f * Gdx.graphics.getDeltaTime();
		float progress = this.progress;
		if (progress < 0f)
		{
			progress = 0f;
		}
		else if (progress > 1f)
		{
			progress = 1f;
		}
		this.progress = progress;

		float startValue = 0.8f;
		float endValue = 1f;
		// Ease-out quint
		float t = 1f - (float) Math.pow(1f - this.progress, 5.0);
		this.target.zoom = MathUtils.lerp(startValue, endValue, t);
		if (this.progress >= 1f)
		{
			// Snaps exactly to 1 so float rounding leaves no residue, then stops.
			this.target.zoom = 1f;
			this.running = false;
		}
	}
}
