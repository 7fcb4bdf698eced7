package com.moloco.sdk.internal.publisher.nativead.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Layout for Native Ad.
 */
@SuppressLint("ViewConstructor")
public final class NativeAdLayout extends RelativeLayout {

    /**
     * Read by other classes to make sure this class is initialized.
     */
    public static final int INIT_MARKER;

    static {
        // Assigned in a static block rather than at the declaration so the field is not a
        // compile-time constant, and reading it still forces class initialization.
        INIT_MARKER = 0;
    }

    public NativeAdLayout(Context context) {
        super(context);
    }
}
