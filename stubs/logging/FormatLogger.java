/* Stand-in for DT Ignite's (Fyber) format logger: logs String.format(format, args). */
package logging;

import android.util.Log;

public final class FormatLogger {
    private FormatLogger() {
    }

    public static void error(String format, Object... args) {
        Log.e("FormatLogger", String.format(format, args));
    }
}
