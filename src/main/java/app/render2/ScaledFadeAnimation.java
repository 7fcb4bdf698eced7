/*
 * Eases a perspective camera's field of view from 80 percent of a target value up to that value
 * over about three seconds, using the same ease-out curve as FadeInAnimation. setDuration stores
 * that target, so duration holds the end field-of-view value rather than a time.
 */
package app.render2;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.Gdx;

public final class ScaledFadeAnimation implements Animation
{
	public PerspectiveCamera target;
	public float duration;
	public float startAlpha;
	public boolean running;
	public float progress;

	@Override
	public void setDuration( float duration)
	{
		this.duration = duration;
		// Example: setDuration(60) starts the view at 48 and ends it at 60.
		this.startAlpha = 0.8f * duration;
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

		// Until a positive target is set, update changes nothing, though resume still marks the
		// animation running.
		if (this.duration <= 0f)
		{
			return;
		}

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

		float startValue = this.startAlpha;
		float endValue = this.duration;
		// Ease-out quint
		float t = 1f - (float) Math.pow(1f - this.progress, 5.0);
		this.target.fieldOfView = MathUtils.lerp(startValue, endValue, t);

		if (this.progress >= 1f)
		{
			// Snaps to the exact target and stops.
			this.target.fieldOfView = this.duration;
			this.running = false;
		}
	}
}
