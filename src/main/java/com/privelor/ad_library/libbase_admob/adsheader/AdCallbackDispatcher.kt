/*
 * Packs many unrelated single-argument callbacks into one Function1: the constructor fixes an
 * integer kind plus two captured values, and invoke casts the incoming value and both captures to
 * the types that kind expects before acting. The class holds no state beyond those three values,
 * so one instance can be invoked any number of times. A capture that does not match its kind fails
 * with a cast exception only when invoke runs. Only the final branch catches and prints such
 * failures, and even there the cast of value happens before the try.
 */
package com.privelor.ad_library.libbase_admob.adsheader

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.Observer
import com.app.pelbevan.TimeChangeReceiver
import com.privelor.launcherhsdprosdio.entity.BaseModel
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.FullScreenContentCallback
import com.moloco.sdk.internal.publisher.z_2
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2
import headers.HeaderSink
import app.http.HeaderBuilder
import app.http.HeaderParameters
import app.network.FlaggedLiveData
import app.response.ResponseBody2
import app.search.SearchViewModel

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [target] and [payload] are the values captured for that behaviour.
 */
class AdCallbackDispatcher(
    private val target: Any?,
    private val payload: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch uses unchecked casts, so the caller must build the dispatcher with captures
     * that match the kind. Branches 0, 1, 5 and 6 return whatever the forwarded call returns, and
     * the rest end in Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val mediaComplete = value as Boolean
                val activity = target as Activity
                val callback = payload as FullScreenContentCallback
                // Builds androidx.work.impl.a_2 from the activity, the callback, the flag and 4,
                // and hands it to ThreadUtils.runOnUiThread so it runs on the main thread rather
                // than the caller's thread.
                ThreadUtils.runOnUiThread(androidx.work.impl.a_2(activity, callback, mediaComplete, 4))
            }

            1 -> {
                // The cast result is discarded, but it still throws on null or a non-Boolean. The
                // completion report below fires for true and false alike.
                value as Boolean
                val ad = payload as z_2
                val rewardListener = target as RewardedInterstitialAdShowListener
                rewardListener.onRewardedVideoCompleted(createAdInfo(ad.u))
            }

            2 -> {
                val event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                val callbacks = target as e1_2
                // Events f, b and d all set callbacks.x to true. Events h, c and a call a on the
                // payload with true, false and no argument. An event of type c forwards its own a
                // field, and g and e do nothing. A null payload turns the payload calls into
                // no-ops.
                when (event) {
                    b_2.f -> {
                        callbacks.x.value = true
                    }
                    b_2.b -> {
                        callbacks.x.value = true
                    }
                    b_2.d -> {
                        callbacks.x.value = true
                    }
                    b_2.h -> {
                        val loading = payload as l_2?
                        loading?.a(true)
                    }
                    b_2.c -> {
                        val loading = payload as l_2?
                        loading?.a(false)
                    }
                    b_2.a -> {
                        val loading = payload as l_2?
                        loading?.a()
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c -> {
                        val loading = payload as l_2?
                        loading?.a(event.a)
                    }
                    b_2.g -> {}
                    b_2.e -> {}
                }
                Unit
            }

            3 -> {
                val coordinates = value as LayoutCoordinates
                val button = target as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                // Density comes from the system Resources rather than from a Context.
                val displayMetrics = Resources.getSystem().displayMetrics
                val factor = displayMetrics.density
                // The root position is truncated to whole pixels before dividing. For example, x =
                // 301.7 px at density 2.75 becomes 301 / 2.75 ≈ 109.45 dp.
                val xInt = coordinates.positionInRoot().x.toInt()
                val yInt = coordinates.positionInRoot().y.toInt()
                val leftDp: Float = (xInt / factor)
                val topDp: Float = (yInt / factor)
                val origin = g(leftDp, topDp)
                // A 0×0 layout converts to 0 dp and is filtered out by the check below.
                val heightDp: Float = (coordinates.size.height / factor)
                val widthDp: Float = (coordinates.size.width / factor)
                val size = h_2(widthDp, heightDp)
                // Keeps button.a and replaces only the position and size, so the != test below
                // compares the two with d_2's equals.
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(button.a, origin, size)
                // Only report a measured button whose position or size changed
                if (heightDp > 0.0f && widthDp > 0.0f && updated != button) {
                    val callback = payload as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2) -> Unit
                    callback.invoke(updated)
                }
                Unit
            }

            4 -> {
                val clickableButton = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val state = payload as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2?>
                // The state holds the new button before the callback runs.
                state.value = clickableButton
                val callback = target as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2) -> Unit
                callback.invoke(clickableButton)
                Unit
            }

            5 -> {
                val ctx = value as Context
                val callback = target as (Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2) -> View
                callback.invoke(ctx, payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2)
            }

            6 -> {
                val vastModel = value as List<*>
                // The target cast only checks its type. The work is done by f0_2.a, called on the
                // class with the list and the payload.
                target as f0_2
                f0_2.a(vastModel, payload as com.moloco.sdk.common_adapter_internal.a_2)
            }

            7 -> {
                val boundHolder = target as FlaggedLiveData<Any?>
                // Only a caller that finds valueSet true delivers the value, and it atomically
                // flips the flag to false. Later calls are skipped until something sets the flag
                // again.
                if (boundHolder.valueSet.compareAndSet(true, false)) {
                    (payload as Observer<Any?>).onChanged(value)
                }
                Unit
            }

            8 -> {
                // The first callback is optional and runs first. The payload callback is required,
                // and a null payload throws.
                val latchedEventCallback = target as ((Any?) -> Unit)?
                latchedEventCallback?.invoke(value)
                (payload as (Any?) -> Unit).invoke(value)
                Unit
            }

            9 -> {
                val builder: HeaderSink = value as HeaderBuilder
                val qualityToken = target as HeaderParameters
                // The captured parameters go to the builder before the response body's policy.
                builder.add(qualityToken)
                builder.add((payload as ResponseBody2).getPolicy())
                Unit
            }

            10 -> {
                val model = value as BaseModel<*>
                val list = model.result
                // A non-null result that is not a collection throws here.
                val collection = list as MutableCollection<*>?
                val viewModel = target as SearchViewModel
                // Because && binds tighter than ||, results are published when the list is
                // non-empty or when total is at least 100. For example, an empty list with total
                // 40 triggers loadPageEnglish with the current page and the payload string, while
                // an empty list with total 120 is published as is.
                if (collection != null && !collection.isEmpty() || model.total >= 100) {
                    viewModel.results.value = model.result
                } else {
                    viewModel.loadPageEnglish(viewModel.page, (payload as String))
                }
                Unit
            }

            else -> {
                val notifications = value as List<Map<String, Any>>
                try {
                    val timeChangeReceiver = target as TimeChangeReceiver
                    // Only the first map is shown. An empty list makes notifications[0] throw, and
                    // the catch prints that along with any cast failure on target or payload.
                    timeChangeReceiver.showUpdateNotification(payload as Context, notifications[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
        }
    }
}
