package com.google.android.gms.internal.ads;

import android.view.Window;

/** Outlined API 30 call of BaseActivity.setImmersiveMode: the content lays out behind the system bars. */
public final class c {
    public static void u(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
