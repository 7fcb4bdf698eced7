/*
 * Pipeline made of three named send phases held as shared static constants, with an enabled flag
 * that isEnabled returns.
 */
package app.http2;

import app.media2.OtMessageStore;
import app.pipeline.Pipeline;

public final class SendPhase extends Pipeline {
    public static final OtMessageStore BEFORE = new OtMessageStore("Before");
    public static final OtMessageStore STATE = new OtMessageStore("State");
    public static final OtMessageStore AFTER = new OtMessageStore("After");

    public final boolean enabled;

    public SendPhase(boolean enabled) {
        // Every instance gets the same three constant objects in the order Before, State, After.
        super(new OtMessageStore[]{BEFORE, STATE, AFTER});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
