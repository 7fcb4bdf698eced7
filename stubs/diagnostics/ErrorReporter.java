/* Stand-in for DT Ignite's (Fyber) error reporter: logs the reported error. */
package diagnostics;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(ErrorCode code, Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(code), throwable);
    }
}
