/* Stand-in for ktor-io's shrunk reader scope w_2 (the shrunk name is not in the served ktor-io): only the members this app calls. */
package io.ktor.utils.io;

public class w_2 {
    /** The channel the reader reads from. */
    public final r_2 n;

    public w_2(r_2 n) {
        this.n = n;
    }
}
