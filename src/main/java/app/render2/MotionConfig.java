/*
 * Settings that a MotionSmoother copies in its constructor; changing them later does not affect an
 * existing smoother.
 */
package app.render2;

public final class MotionConfig
{
	public float smoothing;
	public float maxDistance;
}
