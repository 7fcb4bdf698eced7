/* Stand-in for ktor-io's shrunk exception helper c0_2 (the shrunk name is not in the served ktor-io): only the members this app calls.
   Uses the served io.ktor.utils.io.ExceptionUtilsJvmKt. */
package io.ktor.utils.io;

public final class c0_2 {
    private c0_2() {
    }

    /** A copy of exception with the given cause, or null when none can be made. */
    public static Throwable b(Throwable exception, Throwable cause) {
        return ExceptionUtilsJvmKt.tryCopyException(exception, cause);
    }
}
