/* Stand-in for ktor-io's shrunk write-channel type n_2 (the shrunk name is not in the served ktor-io): only the members this app calls. */
package io.ktor.utils.io;

public interface n_2 {
    /** Closes the channel, with the cause or normally when null; false when it was closed already. */
    boolean close(Throwable cause);
}
