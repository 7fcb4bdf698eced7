/* Stand-in for Digital Turbine's error code (the SDK is not served): only the members this app calls. */
package errors;

public enum ErrorCode {
    IGNITE_SERVICE_UNAVAILABLE
}
