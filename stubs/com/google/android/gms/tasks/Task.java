/* Stand-in for the Google Play services Task API's Task (play-services-tasks is not served): only the members this app calls. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that has already completed successfully with its result. */
public final class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    /** The listener is called on the main looper. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
