/*
 * Reacts to the end or cancellation of an animation by acting on the activity it was built with.
 * The mode chooses both the action and the activity type that activity is cast to. Mode 0 shows an
 * interstitial ad and sets LoadingActivity.animationPlayed, mode 1 shows the status text and
 * result view on a DetailsActivity, and any other mode hides loadingView on a Loading. Callers
 * must pair each mode with the matching activity type, or the cast throws ClassCastException.
 */
package app.onboarding

import android.animation.Animator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media2.AdCallback
import com.app.pelbevan.DetailsActivity
import com.app.pelbevan.Loading
import com.privelor.launcherhsdprosdio.R
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.launcherhsdprosdio.page.start.LoadingActivity
import com.blankj.utilcode.util.LogUtils

class AnimationListener(
    private val activity: AppCompatActivity,
    private val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                LogUtils.d("LoadingActivity", "onAnimationEnd：进度动画结束")
                val loadingActivity = activity as LoadingActivity
                loadingActivity.let {
                    AdsHelper.showInterstitialAd(it, AdCallback(it, 2))
                }
                // The flag is set right after showInterstitialAd returns, whether or not an ad was
                // shown.
                LoadingActivity.animationPlayed = true
            }
            1 -> {
                val detailsActivity = activity as DetailsActivity
                detailsActivity.binding.statusText.text = detailsActivity.getString(R.string.canceloperation)
                detailsActivity.binding.resultView.visibility = View.VISIBLE
            }
            else -> {
                val loading = activity as Loading
                loading.binding.loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * Only mode 1 reacts to cancellation, and it applies the same text and result-view change as
     * the end handler.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            0 -> {}
            1 -> {
                val details = activity as DetailsActivity
                details.binding.statusText.text = activity.getString(R.string.canceloperation)
                details.binding.resultView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
