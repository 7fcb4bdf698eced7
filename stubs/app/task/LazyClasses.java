/* Stand-in for DT Ignite's (Fyber) authentication component, which this copy names LazyClasses: only the members this app calls. */
package app.task;

import android.content.ComponentName;
import android.os.IBinder;

import app.http.ContextHolder;

public class LazyClasses {
    /** The bound Ignite remote service. */
    public IgniteService igniteService;
    /** The last resolved service version. */
    public volatile ContextHolder serviceVersion;

    public boolean isConnected() {
        return igniteService != null;
    }

    public void handleServiceConnected(ComponentName className, IBinder binder) {
    }

    /** The Ignite remote service as this component calls it. */
    public interface IgniteService {
        String version() throws Exception;
    }
}
