/*
 * Flags shared with GestureController, whose pan method locks this object while reading ready.
 */
package app.render2;

public final class GestureState
{
	public boolean ready;
	public boolean zoomActive;
	public boolean panActive;
}
