/* Stand-in for BidMachine's internal AdaptiveRenderingParams (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.adaptiverendering;

/** Lazy-value suppliers of the adaptive-rendering settings; the stand-in has no settings, so each is null. */
public final class AdaptiveRenderingParams {

    private AdaptiveRenderingParams() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object m() {
        return null;
    }

    public static Object n() {
        return null;
    }

    public static Object o() {
        return null;
    }

    public static Object p() {
        return null;
    }
}
