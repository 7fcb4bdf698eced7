/* Stand-in for ktor-io's shrunk read-channel type r_2 (the shrunk name is not in the served ktor-io): only the members this app calls (none beyond the type). */
package io.ktor.utils.io;

public interface r_2 {
}
