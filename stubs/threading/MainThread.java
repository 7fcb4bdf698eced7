/* Stand-in for DT Ignite's (Fyber) main-thread handler holder. */
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
