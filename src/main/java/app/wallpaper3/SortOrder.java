/*
 * Two shared Serializable sort-order instances, ascending and descending, which have no fields and
 * are told apart only by identity.
 */
package app.wallpaper3;

import java.io.Serializable;

public final class SortOrder implements Serializable {
    public static final SortOrder ascending = new SortOrder();
    public static final SortOrder descending = new SortOrder();
}
