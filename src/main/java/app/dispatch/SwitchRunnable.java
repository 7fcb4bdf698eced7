/*
 * Packages a deferred call that takes three objects and a long, choosing among four library calls
 * by a selector when run is invoked. Two constructors fix the selector and type their arguments,
 * while the general one accepts any objects and any selector.
 */
package app.dispatch;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import java.util.concurrent.Executor;

public final class SwitchRunnable implements Runnable {
    public final int switch_field;
    public final Object first;
    public final long timeoutMs;
    public final Object second;
    public final Object third;

    /**
     * Fixes selector 1, so run passes these values to CameraX.e. The executor goes into second and
     * the completer into third.
     */
    public SwitchRunnable(CameraX cameraX, Executor executor, long timeoutMs, CallbackToFutureAdapter.Completer completer) {
        this.switch_field = 1;
        this.first = cameraX;
        this.second = executor;
        this.timeoutMs = timeoutMs;
        this.third = completer;
    }

    /**
     * General form: the caller must make the objects' runtime types match what the chosen branch
     * casts them to.
     */
    public SwitchRunnable(Object first, Object second, Object third, long timeoutMs, int switch_field) {
        this.switch_field = switch_field;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Fixes selector 3. The String is stored in second and the log entry in third, and run passes
     * them back in the order AnalyticsClient.d expects.
     */
    public SwitchRunnable(Sdk.SDKMetric.SDKMetricType tags, long timeoutMs, LogEntry logEntry, String str) {
        this.switch_field = 3;
        this.first = tags;
        this.timeoutMs = timeoutMs;
        this.third = logEntry;
        this.second = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any selector other than 0, 1 or 2 reaches the default branch, which is the one selector
        // 3 relies on.
        switch (this.switch_field) {
            case 0:
                InMobiSdk.a((Context) this.first, (String) this.second, (SdkInitializationListener) this.third, this.timeoutMs);
                return;
            case 1:
                CameraX.e((CameraX) this.first, (Executor) this.second, this.timeoutMs, (CallbackToFutureAdapter.Completer) this.third);
                return;
            case 2:
                DeferrableSurfaces.b((Executor) this.first, (ListenableFuture) this.second, (CallbackToFutureAdapter.Completer) this.third, this.timeoutMs);
                return;
            default:
                AnalyticsClient.d((Sdk.SDKMetric.SDKMetricType) this.first, this.timeoutMs, (LogEntry) this.third, (String) this.second);
                return;
        }
    }
}
