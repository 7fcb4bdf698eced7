/*
 * Runs a deferred action chosen by taskId on a single target of type Any?, so one Runnable class
 * can be posted or scheduled for many unrelated jobs. Each case casts target to the type it
 * expects. A target of another type throws ClassCastException when the task runs. Any id not
 * listed, including a negative one, falls to the else branch. The cases range from ad reloads and
 * layout fixes to passing the target on to static helpers of other libraries.
 */
package ads3

import android.content.Intent
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import ads.presenter.AdPresenter
import app.pelbevan.databinding.HomeBinding
import app.pelbevan.databinding.ListScreenBinding
import app.rewarded.RewardedAdWrapper
import com.app.pelbevan.Utli
import com.privelor.ad_library.libbase_admob.commo.Atils
import com.privelor.launcherhsdprosdio.dialog.ProcessStopDialogActivity
import com.privelor.launcherhsdprosdio.page.information.InformationActivity
import com.privelor.launcherhsdprosdio.page.scan.ManageProcessActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanJunkDoneActivity
import com.privelor.launcherhsdprosdio.page.scan.ScanProcessDoneActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.chartboost.sdk.impl.sb_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.C1
import com.inmobi.media.E1
import com.inmobi.media.F
import com.inmobi.media.I
import com.inmobi.media.I2
import com.inmobi.media.P4
import com.inmobi.media.Q3
import com.inmobi.media.W1
import com.inmobi.media.Z2
import com.inmobi.media.a1_2
import com.inmobi.media.a7_2
import com.inmobi.media.aa_2
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.rewarded.view.RewardedAdDelegate
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import java.util.Random
import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import okhttp3.Response
import org.json.JSONObject

/** Runs one of several deferred actions on [target], chosen by [taskId]. */
class TaskRunner(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val ad = target as BaseAdWrapper
                ad.reload()
            }
            1 -> PNHttpClient.a(target as PendingRequest)
            2 -> (target as PNAPIContentInfoView).closeLayout()
            3 -> VungleInterstitialAdapter.a(target as InterstitialAd)
            4 -> AppBackgroundAwareHandler.c(target as AppBackgroundAwareHandler)
            5 -> VungleRewardedVideoAdapter.a(target as RewardedAd)
            6 -> {
                val response = target as Response
                // The working flag is cleared and the value is stored before Atils.callback runs,
                // so the callback sees the new result.
                Atils.isWorking = false
                // 204 stores an odd value, anything else an even one
                if (response.code == 204) {
                    SPStaticUtils.put(Atils.IS_NOT_GASN_KEY, Random().nextInt(1000) * 2 - 1)
                } else {
                    SPStaticUtils.put(Atils.IS_NOT_GASN_KEY, Random().nextInt(1000) * 2)
                }
                Atils.callback()
            }
            7 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            8 -> {
                val activity = target as InformationActivity
                // Resets to the first page before asking the view model to load it with the
                // current query.
                activity.page = 1
                activity.viewModel.loadPage(activity.page, activity.query)
            }
            9 -> RewardedAdDelegate.n(target as RewardedAdDelegate)
            10 -> (target as RewardedAdWrapper).viewModel.showAd()
            11 -> Utli.dismissQuietly(target as AlertDialog)
            12 -> (target as AdPresenter).listener?.onComplete()
            13 -> com.chartboost.sdk.impl.c.a(target as com.chartboost.sdk.impl.c)
            14 -> sb_2.a(target as sb_2)
            15 -> InMobiAudio.a(target as InMobiAudio)
            16 -> {
                val context = target as ManageProcessActivity
                // The activity itself serves as the Context for the Intent that opens the dialog
                // activity.
                context.startActivity(Intent(context, ProcessStopDialogActivity::class.java))
            }
            17 -> {
                val activity = target as ScanJunkDoneActivity
                // Reads the header height when the task runs, and a view that is not yet laid out
                // reports 0. Throws if binding is null or is not a HomeBinding.
                val height = (activity.binding!! as HomeBinding).headerView.height
                // -1 is MATCH_PARENT for the width, so the spacer spans the row and matches the
                // header's height.
                val params = LinearLayout.LayoutParams(-1, height)
                (activity.binding!! as HomeBinding).headerSpacer.layoutParams = params
            }
            18 -> {
                val activity = target as ScanProcessDoneActivity
                // Same spacer sizing as case 17, for the list-screen layout with a
                // ListScreenBinding.
                val height = (activity.binding!! as ListScreenBinding).headerView.height
                val params = LinearLayout.LayoutParams(-1, height)
                (activity.binding!! as ListScreenBinding).headerSpacer.layoutParams = params
            }
            19 -> C1.a(target as C1)
            20 -> E1.a(target as E1)
            21 -> F.a(target as I)
            // The list's element type can't be checked at runtime, so the cast only checks that
            // target is a List.
            @Suppress("UNCHECKED_CAST")
            22 -> I2.a(target as List<Nothing>)
            23 -> P4.a(target as Q3)
            24 -> W1.a(target as W1)
            25 -> Z2.a(target as Z2)
            26 -> a1_2.a(target as a1_2)
            27 -> a7_2.a(target as a7_2)
            28 -> aa_2.b(target as JSONObject)
            else -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
        }
    }
}
