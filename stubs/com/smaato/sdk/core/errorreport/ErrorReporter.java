/* Stand-in for Smaato's ErrorReporter (the Smaato SDK is not served): only the members this app calls. Its logger writes one android.util.Log line per call. */
package com.smaato.sdk.core.errorreport;

import android.util.Log;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public final Logger logger = new Logger() {
        @Override
        public void debug(LogDomain domain, String format, Object... args) {
            Log.d(TAG, domain + ": " + String.format(format, args));
        }

        @Override
        public void error(LogDomain domain, String format, Object... args) {
            Log.e(TAG, domain + ": " + String.format(format, args));
        }
    };
}
