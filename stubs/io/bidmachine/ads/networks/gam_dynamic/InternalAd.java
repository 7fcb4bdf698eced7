/* Stand-in for BidMachine's internal dynamic GAM ad holder InternalAd (the SDK is not served): only the members this app calls. */
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {

    /** Body of the ad's posted task; the stand-in holds no ad to act on. */
    public static void a(InternalAd ad) {
    }

    // Members the GAM dynamic adapter calls, appended.

    private final NetworkParams params;
    private final TaskExecutor taskExecutor;
    private final io.bidmachine.AdsFormat adsFormat;
    private final io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit;
    private final InternalAdListener adListener;
    private InternalAdLoadData loadData;

    public InternalAd() {
        this(null, null, null, null, null);
    }

    public InternalAd(NetworkParams params, TaskExecutor taskExecutor, io.bidmachine.AdsFormat adsFormat,
                      io.bidmachine.protobuf.Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        this.params = params;
        this.taskExecutor = taskExecutor;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.adListener = adListener;
    }

    public io.bidmachine.protobuf.Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    /** The stand-in's ad units carry no id of their own. */
    public String getAdUnitId() {
        return "";
    }

    /** Runs the task on the ad's background executor (at once, on this thread, without one). */
    public void onBackground(Runnable runnable) {
        if (taskExecutor != null) {
            taskExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    public void onAdLoaded(InternalAdLoadData loadData) {
        this.loadData = loadData;
    }

    public void onPaidEvent(io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice estimatedPrice) {
        if (adListener != null) {
            adListener.onPaidEvent(this);
        }
    }

    public void loadAd(android.content.Context context, InternalLoadListener loadListener) {
    }

    public void destroyAd() {
    }

    /** Destroys the network ad on the main looper and tells the listener. */
    public void destroy() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::destroyAd);
        if (adListener != null) {
            adListener.onAdDestroyed(this, false);
        }
    }
}
