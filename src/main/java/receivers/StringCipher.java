/*
 * A BroadcastReceiver whose behaviour is chosen by kind; kind 1 logs the received action under the
 * "WallpaperService" tag and other kinds do nothing.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receivers of the wallpaper services. Case 1: "LIBGDX_BROADCAST_ACTION" sent to a running
 * LibGdxLiveWallpaper.
 */
public final class StringCipher extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public StringCipher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                // A null action is concatenated as the text null.
                Log.i("WallpaperService", "broadcast " + intent.getAction());
                break;
        }
    }
}
