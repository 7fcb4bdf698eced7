/*
 * Receives the install-referrer setup result and handles it on a new thread. On an OK response it
 * reads the install time through the owning helper's client and stores it in
 * AppInstallInfo.INSTALL_TIME_MS. It then ends that client's connection.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import io.bidmachine.internal.utils.LogSafeRunnable;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    @NonNull
    private final InstallReferrerHelper owner;

    private InstallReferrerListener(@NonNull InstallReferrerHelper owner) {this.owner = owner;}

    public InstallReferrerListener(InstallReferrerHelper owner, InstallReferrerListenerAccessor accessor) {
        this(owner);
    }

    @Override
    public void onInstallReferrerSetupFinished(@InstallReferrerClient.InstallReferrerResponse int responseCode) {
        // Starting a separate thread keeps the install-time lookup and disconnect off the thread
        // that delivered this callback.
        new Thread((LogSafeRunnable) () -> onInstallReferrerSetupFinishedSync(responseCode)).start();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Do nothing
    }

    private void onInstallReferrerSetupFinishedSync(@InstallReferrerClient.InstallReferrerResponse int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            AppInstallInfo.INSTALL_TIME_MS.set(owner.getInstallTimeMs(owner.client));
        }
        // Reached for every response code, so the connection is released even when setup failed.
        owner.client.endConnection();
    }

}
