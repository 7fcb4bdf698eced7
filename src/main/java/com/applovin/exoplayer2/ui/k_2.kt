package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import com.app.pelbevan.Loading
import com.app.pelbevan.MainActivity
import com.blankj.utilcode.util.CacheDoubleUtils
import com.privelor.launcherhsdprosdio.page.start.LoadingActivity

/**
 * The loading screens' progress updates. kind 4: LoadingActivity's bar follows the animator.
 * kind 7: Loading's bar; at 100 the loading panel goes and, once, the screen goes on: to the
 * wallpaper feed when the intro was finished ("banner"), else to the language list when no
 * language was picked yet ("language"), else to the intro pager.
 */
class k_2(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            4 -> {
                val activity = target as LoadingActivity
                activity.binding.progress.progress = animator.animatedValue as Int
            }
            7 -> {
                val loading = target as Loading
                val value = (animator.animatedValue as Float).toInt()
                loading.binding.progressBar.progress = value
                if (value >= 100 && loading.firstRun) {
                    loading.firstRun = false
                    loading.binding.loadingView.visibility = View.GONE
                    val cache = CacheDoubleUtils.getInstance()
                    if (cache.getString("banner") == "true") {
                        loading.startActivity(Intent(loading, MainActivity::class.java))
                        loading.finish()
                    } else if (cache.getString("language") == null) {
                        loading.binding.languageLayout.visibility = View.VISIBLE
                    } else {
                        loading.binding.bannerLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
