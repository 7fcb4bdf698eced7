/* Stand-in for Smaato's merged lambda a_2 (the Smaato SDK is not served): only the case this app calls.
   Case 25 runs the scheduler's pending action. */
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public final class a_2 implements Consumer<Runnable> {
    private final Object owner;
    private final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Runnable action) {
        if (kind == 25) {
            action.run();
        }
    }
}
