/* Stand-in for the Google Play services Task API's OnCompleteListener (play-services-tasks is not served): only the members this app calls. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
