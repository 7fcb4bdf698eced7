package collecting;

/** Stand-in for an outside SDK's collector that reports to the given callback. */
public interface Collector {
    void collect(Object callback);
}
