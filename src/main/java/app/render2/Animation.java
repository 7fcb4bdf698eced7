/*
 * Per-frame animation contract: configure with setDuration, restart with resume, advance with
 * update.
 */
package app.render2;

public interface Animation
{
	void setDuration( float fDuration);

	void update();

	void resume();
}
