/* Stand-in for Smaato's Logger (the Smaato SDK is not served): only the members this app calls, through ErrorReporter.logger. */
package com.smaato.sdk.core.log;

public interface Logger {
    void debug(LogDomain domain, String format, Object... args);

    void error(LogDomain domain, String format, Object... args);
}
