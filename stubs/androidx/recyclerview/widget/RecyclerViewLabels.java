/* Opens RecyclerView's package-private exceptionLabel() (served RecyclerView) to the shrunk AnyThink/media3 string helpers, whose lambda once sat in this package. */
package androidx.recyclerview.widget;

public final class RecyclerViewLabels {
    private RecyclerViewLabels() {
    }

    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}
