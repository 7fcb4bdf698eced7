/*
 * Click listener whose behaviour depends on a fixed type code: type 0 runs the given action
 * directly, and other types pass the action and the clicked view on.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NativeAdClickListener implements View.OnClickListener {

    /**
     * 决定点击时执行哪一种处理
     */
    public final int listenerType;

    public final Function0 onClickAction;

    public NativeAdClickListener(Function0 onClickAction, int listenerType) {
        this.listenerType = listenerType;
        this.onClickAction = onClickAction;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.onClickAction;
        switch (this.listenerType) {
            case 0:
                {
                    // Reading this non-constant static field forces NativeAdLayout to be
                    // initialized before the action runs; a null action is simply skipped.
                    int initMarker = NativeAdLayout.INIT_MARKER;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 1:
                // Type 1 goes to d and every other type goes to c; neither branch checks the
                // action for null here.
                io.bidmachine.rendering.internal.view.privacy.c.d(action, view);
                return;
            default:
                io.bidmachine.rendering.internal.view.privacy.c.c(action, view);
                return;
        }
    }
}
