/*
 * Defers a call to one of two BidMachine flag resolvers until get() runs, passing the stored
 * Boolean. Type 0 picks resolveFlagValue, and any other type picks resolveFlagState.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class BooleanLazyValue implements LazyValue {

    // Selects which factory supplies the value
    public final int type;
    public final Boolean arg;

    public BooleanLazyValue(Boolean arg, int type) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return BidMachine.resolveFlagValue(arg);
            default:
                return BidMachine.resolveFlagState(arg);
        }
    }

}
