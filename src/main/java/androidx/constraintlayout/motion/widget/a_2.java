package androidx.constraintlayout.motion.widget;

import android.util.Log;

/** Outlined log call of NotificationHelper.showResidentNotification: logs message + value under tag. */
public final class a_2 {
    public static void s(int value, String message, String tag) {
        Log.d(tag, message + value);
    }
}
