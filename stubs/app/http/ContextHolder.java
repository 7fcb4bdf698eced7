package app.http;

/**
 * Stand-in for an SDK pair holder that the callers name alike: the OT pub-sub batch read from
 * its database (messages, whether the queue is drained), the DT Ignite service version (ok,
 * version) and the ThinkingData task context ({@link #context}). {@link #context} is the first
 * value, {@link #second} the second.
 */
public class ContextHolder {
    public final Object context;
    public final Object second;

    public ContextHolder(Object context, Object second) {
        this.context = context;
        this.second = second;
    }

    /** The one-value form: the URL builder's wrapper of its parameter collection. */
    public ContextHolder(Object context) {
        this(context, null);
    }

    /** The OT pub-sub batch's messages. */
    public java.util.List<?> getMessages() {
        return (java.util.List<?>) context;
    }
}
