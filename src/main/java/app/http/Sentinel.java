/*
 * Provides exactly two distinct instances, which two header interfaces use as their marker
 * constants.
 */
package app.http;

public final class Sentinel {
    public static final Sentinel first = new Sentinel();
    public static final Sentinel second = new Sentinel();
}
