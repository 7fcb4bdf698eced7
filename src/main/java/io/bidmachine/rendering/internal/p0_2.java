/* The app's own merged Runnable in an SDK-looking package (BitmapNotificationTarget posts kind 1). */
package io.bidmachine.rendering.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Ref;

/** Merged Runnable; kind 1 is BitmapNotificationTarget's post of the loaded wallpaper bitmap. */
public final class p0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public p0_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 1: {
                // Puts the bitmap into the big view's image and posts the wallpaper notification (id 10).
                Bitmap bitmap = (Bitmap) a;
                RemoteViews bigView = ((Ref.ObjectRef<RemoteViews>) b).element;
                if (bigView != null) {
                    bigView.setImageViewBitmap(2131363155, bitmap);
                }
                ((NotificationManager) c).notify(10, (Notification) d);
                break;
            }
            default:
                break;
        }
    }
}
