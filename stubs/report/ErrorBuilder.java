/* Stand-in for Digital Turbine's error message builder (the SDK is not served): only the members this app calls. */
package report;

import errors.ErrorCode;

public final class ErrorBuilder {
    private ErrorBuilder() {
    }

    public static String build(Throwable throwable, ErrorCode code) {
        return code + ": " + throwable;
    }
}
