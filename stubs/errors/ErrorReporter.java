/* Stand-in for Digital Turbine's error reporter (the SDK is not served): only the members this app calls. The report is one log line. */
package errors;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(ErrorCategory category, String message) {
        Log.e("OneDT", category + ": " + message);
    }
}
