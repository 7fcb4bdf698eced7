/*
 * Counts a CountDownLatch down once for each load outcome, success or failure alike. A thread
 * waiting on the latch therefore resumes whichever way the GAM ad load ends.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

import java.util.concurrent.CountDownLatch;

public final class CountDownLoadListener implements InternalLoadListener {

    @NonNull
    private final CountDownLatch countDownLatch;

    /**
     * The public constructor keeps only the latch and passes it to the private constructor.
     */
    public CountDownLoadListener(CountDownLatch countDownLatch, CountDownLoadListenerAccessor accessor) {
        this(countDownLatch);
    }

    private CountDownLoadListener(@NonNull CountDownLatch countDownLatch) {
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMAd ad) {
        countDownLatch.countDown();
    }

    @Override
    public void onAdLoadFailed(@NonNull InternalGAMAd ad, @NonNull BMError error) {
        countDownLatch.countDown();
    }

}
