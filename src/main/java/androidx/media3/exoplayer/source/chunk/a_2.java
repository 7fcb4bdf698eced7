package androidx.media3.exoplayer.source.chunk;

import android.view.WindowInsetsController;

/** Outlined API 30 call of BaseActivity.setImmersiveMode: hidden bars come back on a swipe. */
public final class a_2 {
    public static void B(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
