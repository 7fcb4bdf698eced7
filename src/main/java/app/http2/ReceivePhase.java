/*
 * Pipeline made of five named receive phases, handed to Pipeline in the order Receive, Parse,
 * Transform, State, After, with an enabled flag that isEnabled reports.
 */
package app.http2;

import app.media2.OtMessageStore;
import app.pipeline.Pipeline;

public final class ReceivePhase extends Pipeline {
    public static final OtMessageStore RECEIVE;
    public static final OtMessageStore PARSE;
    public static final OtMessageStore TRANSFORM;
    public static final OtMessageStore STATE;
    public static final OtMessageStore AFTER;

    public final boolean enabled;

    public ReceivePhase(boolean enabled) {
        // The array order is the order Pipeline gets. Class initialisation runs the static block
        // before any constructor, so no element is null.
        super(new OtMessageStore[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    static {
        // Each name string labels its phase; these State and After objects are separate from the
        // SendPhase constants with the same names.
        RECEIVE = new OtMessageStore("Receive");
        PARSE = new OtMessageStore("Parse");
        TRANSFORM = new OtMessageStore("Transform");
        STATE = new OtMessageStore("State");
        AFTER = new OtMessageStore("After");
    }
}
