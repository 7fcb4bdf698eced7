/* Stand-in for libGDX's shrunk helper u2.l_2 (the shrunk class is not in the served gdx jar): only the members this app calls. */
package u2;

public final class l_2 {

    private l_2() {
    }

    /** Shrunk always-failing helper; the caller throws right after it, so it does nothing here. */
    public static void g(Object value) {
    }
}
