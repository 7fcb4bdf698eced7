/* Stand-in for Digital Turbine's error category (the SDK is not served): only the members this app calls. */
package errors;

public enum ErrorCategory {
    ONE_DT_GENERAL_ERROR
}
