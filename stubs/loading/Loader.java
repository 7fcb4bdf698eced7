package loading;

/** Stand-in for an outside SDK's loader that reports to the given callback. */
public interface Loader {
    void load(Object callback);
}
