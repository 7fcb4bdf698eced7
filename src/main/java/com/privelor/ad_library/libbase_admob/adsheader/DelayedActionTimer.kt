/*
 * Runs one of two countdowns selected by mode, with owner holding either a Boolean callback or a
 * StartActivity that is cast back according to mode. Mode 0 ticks once a second for the given
 * length and reports whether AdmobAppOpenAdManager has an app-open ad, finishing early as soon as
 * one is available. Mode 1 waits three seconds, then restarts the activity's countdown and
 * advances its pager.
 */
package com.privelor.ad_library.libbase_admob.adsheader

/**
 * Countdown timer with two modes: waiting for an app-open ad to become
 * available, or moving the start page forward after three seconds.
 */
class DelayedActionTimer private constructor(
    private val mode: Int,
    private val owner: Any,
    totalMs: Long,
) : android.os.CountDownTimer(totalMs, 1000) {

    constructor(totalMs: Long, callback: (Boolean) -> Unit) : this(0, callback, totalMs)

    constructor(activity: com.privelor.launcherhsdprosdio.page.start.StartActivity) : this(1, activity, 3000)

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // 检查广告是否可用，可用时立即取消定时器
                if (AdmobAppOpenAdManager.isAdAvailable) {
                    AdmobAppOpenAdManager.cancelTimer()
                    // This method never calls cancel() itself, so stopping the timer depends on
                    // cancelTimer. Calling onFinish directly delivers the result right away.
                    onFinish()
                }
            }
            else -> Unit
        }
    }

    override fun onFinish() {

        when (mode) {
            0 -> {
                val callback = owner as (Boolean) -> Unit
                val isAdAvailable = AdmobAppOpenAdManager.isAdAvailable
                callback.invoke(isAdAvailable)
            }
            else -> {

            val activity = owner as com.privelor.launcherhsdprosdio.page.start.StartActivity
            activity.startCountdown()
            val binding = activity.binding as app.pelbevan.databinding.StartBinding
            // Page 0 moves to 1 and page 1 moves to 2, without animation. Any other page stays
            // where it is.
            if (binding.viewPager.currentItem == 0) {
                val i = 1
                binding.viewPager.setCurrentItem(i, false)

            } else if (binding.viewPager.currentItem == 1) {
                val i = 2
                binding.viewPager.setCurrentItem(i, false)

            }

            }
        }
    }
}
