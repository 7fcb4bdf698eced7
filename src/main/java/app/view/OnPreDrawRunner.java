/*
 * Runs an action once, just before a view's next draw. The listener removes itself first, runs the
 * action, and returns true so the draw proceeds.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawRunner implements ViewTreeObserver.OnPreDrawListener
{
    public final View view;
    public final Runnable action;

    public OnPreDrawRunner( View view, Runnable action)
    {
        this.view = view;
        this.action = action;
    }

    @Override
    public final boolean onPreDraw()
    {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
