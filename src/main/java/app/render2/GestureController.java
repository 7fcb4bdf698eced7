/*
 * Gesture listener that works on a GestureState shared with other code. touchDown and panStop
 * clear its zoom and pan flags, pinchStop resets the remembered pinch point to zero, and pinch
 * tracks that point across events. Every boolean handler returns false, so each gesture is
 * reported as not handled and stays available to other input processors.
 */
package app.render2;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;

public final class GestureController extends GestureAdapter
{
	public final GestureState state;
	public final Vector2 position;
	public final Vector2 delta;
	public final Vector2 normal;

	public GestureController( GestureState state)
	{
		this.state = state;
		this.position = new Vector2();
		this.delta = new Vector2();
		this.normal = new Vector2();
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button)
	{
		state.zoomActive = false;
		state.panActive = false; return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		state.zoomActive = false;
		state.panActive = false; return false;
	}

	@Override
	public boolean longPress(float x, float y)
	{
		return false;
	}

	@Override
	public void pinchStop()
	{
		Vector2 zero = Vector2.Zero;
		this.position.x = zero.x;
		this.position.y = zero.y;
	}

	@Override
	public boolean pinch( Vector2 bottomLeft, Vector2 topRight, Vector2 normal, Vector2 topLeft)
	{
		// While state.ready is true, pinch leaves the remembered point untouched.
		if (state.ready)
		{
			return false;
		}

		Vector2 zeroVec = Vector2.Zero;
		Vector2 self = this.position;
		float deadzone = 2F;

		// The zero vector marks that there is no previous point, so the first pinch event after
		// pinchStop seeds position from topLeft.
		if (self.equals(zeroVec))
		{
			self.set( topLeft);
		}

		float moveDistance = topLeft.dst(self);
		// Moves of 2 units or less keep the stored point. Beyond that, the stored point jumps to
		// topLeft.
		if (moveDistance > deadzone)
		{
			Vector2 stickDir = this.delta;
			stickDir.set( normal);
			stickDir.sub( self);

			Vector2 normDir = this.normal;
			normDir.x = normal.x;
			normDir.y = normal.y;
			normDir.sub( topLeft);

			// overlap is the absolute dot product of normal minus topLeft with normal minus the
			// previous stored point.
			float overlap = Math.abs(normDir.dot(stickDir));
			self.x = topLeft.x;
			self.y = topLeft.y;

			if (overlap > 0.5F)
			{
				return false;
			}
		}

		return false;
	}

	@Override
	public boolean pan( float x, float y, float deltaX, float deltaY)
	{
		GestureState state = this.state;
		// The zoom flag is tested first, so when both flags are set the pan branch is never
		// reached.
		if (state.zoomActive)
		{
			synchronized (state)
			{
				if (!state.ready)
				{
					return false;
				}
			}
			return false;
		}

		if (state.panActive)
		{
			synchronized (state)
			{
				if (!state.ready)
				{
					return false;
				}
			}
		}
		return false;
	}
}
