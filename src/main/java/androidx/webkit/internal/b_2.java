package androidx.webkit.internal;

import android.view.WindowManager;

/** Outlined API 28 call of BaseActivity.setImmersiveMode: the window reaches into the display cutout. */
public final class b_2 {
    public static void z(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
