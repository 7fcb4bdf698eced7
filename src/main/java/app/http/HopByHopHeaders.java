/*
 * Holds a fixed list of the header names Transfer-Encoding and Upgrade.
 */
package app.http;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class HopByHopHeaders {
    public static final List hopByHopHeaders = ArraysKt.asList(new String[]{"Transfer-Encoding", "Upgrade"});
}
