package app.bridge

import adlistener.AdLoadListener2
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.rewarded.MBridgeRewardAd
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import java.util.concurrent.Executors

/**
 * Merged class; as a Mintegral bid listener it loads the bid won for the MBridgeRewardAd [target].
 * Built on a PreviewActivity ([store]) it applies the preview's wallpaper: [handler] takes the
 * wallpaper.WallpaperTask steps, [holder] is the executor that sets the bitmap, and [mainHandler]
 * reports back on the main thread.
 */
class MultiSdkManager(
    @JvmField val target: Any?,
    @JvmField val listener: AdLoadListener2?,
    @JvmField val context: Context?
) : BidListennning {
    @JvmField var store: Any? = null
    @JvmField var holder: Any? = null
    lateinit var handler: Handler
    lateinit var mainHandler: Handler

    constructor(activity: PreviewActivity) : this(null, null, activity) {
        store = activity
        holder = Executors.newSingleThreadExecutor()
        handler = Handler(Looper.getMainLooper())
        mainHandler = Handler(Looper.getMainLooper())
    }

    override fun onSuccessed(bidToken: String) {
        val ad = target as MBridgeRewardAd
        ad.bidToken = bidToken
        val handler = MBBidRewardVideoHandler(context, ad.placementId, ad.unitId)
        handler.setRewardVideoListener(ad)
        ad.bidRewardedHandler = handler
        handler.loadFromBid(bidToken)
    }

    /** As the Moloco bid-token headers role reads it: the provider kept in [holder]. */
    val tokenProvider: Any? get() = holder
}
