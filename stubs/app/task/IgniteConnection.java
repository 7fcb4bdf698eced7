/* Stand-in for Fyber's connection to the Ignite service (the SDK is not served): only the members this app calls. */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class IgniteConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final String packageName;
    public Context context;

    public IgniteConnection(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
