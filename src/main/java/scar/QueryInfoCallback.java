/*
 * Receives the outcome of one query-info generation and records it in shared state before counting
 * down a pending-request tally. On success the query string is stored in a map under key; on
 * failure the message is written to a single slot. Either way, the counter u on the a_2 held in
 * dispatcher.first is decremented under that object's lock. Once the counter reaches zero, the
 * Runnable in its v field runs, so several callbacks can share one completion action.
 */
package scar;

import app.media2.SdkDispatcher;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.a_2;

import java.util.HashMap;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int switch_field;
    /**
     * The constructor leaves both key and dispatcher unset. They must be assigned before a
     * callback arrives, or the callback throws NullPointerException.
     */
    public String key;
    public SdkDispatcher dispatcher;

    public QueryInfoCallback(int switch_field) {
        this.switch_field = switch_field;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String str) {
        // Both branches are identical, so every selector value gives the same behaviour.
        switch (this.switch_field) {
            case 0: {
                SdkDispatcher dispatcher = this.dispatcher;
                ((SdkDispatcher)dispatcher.second).second = str;
                a_2 pending = (a_2) dispatcher.first;
                // Runs the completion callback once the last pending request has finished
                synchronized (pending) {
                    // For example, with u set to 3 for three requests, the third callback, success
                    // or failure, brings it to 0 and runs v. A further callback drives it negative
                    // and runs v again.
                    if (--pending.u <= 0) {
                        Runnable onComplete = (Runnable) pending.v;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            default: {
                SdkDispatcher dispatcher = this.dispatcher;
                ((SdkDispatcher)dispatcher.second).second = str;
                a_2 pending = (a_2) dispatcher.first;
                synchronized (pending) {
                    if (--pending.u <= 0) {
                        Runnable onComplete = (Runnable) pending.v;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        switch (this.switch_field) {
            case 0: {
                String query = queryInfo.getQuery();
                SdkDispatcher dispatcher = this.dispatcher;
                ((HashMap)((SdkDispatcher)dispatcher.second).first).put(this.key, query);
                a_2 pending = (a_2) dispatcher.first;
                synchronized (pending) {
                    if (--pending.u <= 0) {
                        Runnable onComplete = (Runnable) pending.v;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            default: {
                String query = queryInfo.getQuery();
                SdkDispatcher dispatcher = this.dispatcher;
                ((HashMap)((SdkDispatcher)dispatcher.second).first).put(this.key, query);
                a_2 pending = (a_2) dispatcher.first;
                synchronized (pending) {
                    if (--pending.u <= 0) {
                        Runnable onComplete = (Runnable) pending.v;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
        }
    }
}
