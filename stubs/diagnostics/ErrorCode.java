/* Stand-in for DT Ignite's (Fyber) error codes: only the codes this app names. */
package diagnostics;

public enum ErrorCode {
    ONE_DT_GENERAL_ERROR
}
