/*
 * Listener for PAGView animation events in which all four callbacks (start, end, cancel and
 * repeat) do nothing, so registering it adds no behaviour.
 */
package app.pag;

import org.libpag.PAGView;

public final class PagAnimationListener implements PAGView.PAGViewListener {
    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationStart(PAGView pagView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationEnd(PAGView pagView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationCancel(PAGView pagView) {
    }

    @Override // org.libpag.PAGView.PAGViewListener
    public final void onAnimationRepeat(PAGView pagView) {
    }
}
