package app.http;

import java.util.Collections;

/**
 * Shared header sets. DEFAULT is the empty set a body uses when it adds no headers of its own.
 */
public final class CachePolicies {
    public static final HeaderParameters DEFAULT = Collections::emptySet;

    private CachePolicies() {
    }
}
