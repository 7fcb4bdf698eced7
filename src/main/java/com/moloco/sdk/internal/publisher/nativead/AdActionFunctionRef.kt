/*
 * Packs many ad-rendering callbacks into one function object: each instance pairs a receiver with
 * an integer kind, and invoke switches on that kind, casts the receiver to the type that branch
 * expects and runs one action on it. The secondary constructors fix the kind for common receivers,
 * so callers need not know the numbers. Most branches set observable flags or forward to a single
 * receiver method. Kind 18 builds and starts an ExoPlayer, and any unlisted kind disposes it.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.google.android.exoplayer2.ExoPlayer
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FullscreenAdCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FullscreenAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererLifecycle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MraidAdViewAttacher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticAdCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCloseAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidCloseController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastDurationState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPlayerState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartDismisser
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartSequencer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.SimplifiedExoPlayerController
import kotlinx.coroutines.launch

/**
 * Callback bound to a receiver; [kind] selects which action of the receiver is run on invoke.
 */
class AdActionFunctionRef(
    private val receiver: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * StaticAdActivity.controller is read once, at construction, so a later change to that
     * property is not seen by this instance.
     */
    constructor() : this(StaticAdActivity.controller, 5)

    constructor(controller: FullscreenAdController) : this(controller, 4)

    /**
     * Kind 11 casts the receiver to VastAdPartDismisser, so the sequencer passed here must also be
     * one, or invoke throws ClassCastException.
     */
    constructor(sequencer: VastAdPartSequencer) : this(sequencer, 11)

    /**
     * Casting to Any? makes the call resolve to the primary constructor; the branches that read a
     * LinearRenderer are kinds 14 and 15.
     */
    constructor(renderer: LinearRenderer, kind: Int) : this(renderer as Any?, kind)

    override fun invoke() {
        // Each branch casts the receiver to its own type, and a receiver of another type makes
        // invoke throw ClassCastException. For example, AdActionFunctionRef(controller) stores
        // kind 4, so invoke calls closeFullscreenAdRepresentation.
        when (kind) {
            0 -> (receiver as GeneralAdClickHandler).handleGeneralAdClick()

            1 -> {
                val receiver = receiver as StaticAdCallbacks
                receiver.isVisible.value = false
            }

            2 -> {
                val receiver = receiver as FullscreenAdCallbacks
                receiver.loadingVisible.value = true
                receiver.errorVisible.value = false
            }

            3 -> {
                val receiver = receiver as MraidCloseController
                // The send runs in a coroutine on the controller's scope, so invoke returns before
                // the action is delivered.
                receiver.scope.launch {
                    receiver.sendAction(MraidCloseAction.SkipOrClose)
                }
            }

            4 -> (receiver as FullscreenAdController).closeFullscreenAdRepresentation()

            5 -> {
                // The cast only checks the type; the dismissal is signalled through the shared
                // StaticAdActivity.isDismissed flag rather than through the controller.
                receiver as StaticAdController
                StaticAdActivity.isDismissed.value = true
            }

            6 -> {
                val receiver = receiver as MraidAdViewAttacher
                receiver.setAdView(null)
            }

            7 -> {
                val receiver = receiver as MraidAdViewAttacher
                receiver.attachMraidViewToAdViewWrapper()
            }

            8 -> (receiver as AdRendererLifecycle).destroy()

            9 -> {
                val receiver = receiver as AdRendererLifecycle
                receiver.isForciblyClosed.value = true
            }

            10 -> (receiver as VastAdPartController).goNextAdPartOrDismissAd()

            11 -> (receiver as VastAdPartDismisser).goNextAdPartOrDismissAd()

            12 -> {
                val receiver = (receiver as VastDecController).renderer
                receiver.onDisplayed?.invoke()
            }

            13 -> {
                val receiver = (receiver as VastDecController).renderer
                // With no click URL the branch returns early, so neither onClick nor tracking
                // runs. With a URL, onClick fires first and the URL is tracked after it.
                val url = receiver.url ?: return
                receiver.onClick?.invoke()
                receiver.tracker.track(url)
            }

            14 -> {
                val receiver = (receiver as LinearRenderer).callbacks
                receiver.onDisplayed?.invoke()
            }

            15 -> {
                val receiver = (receiver as LinearRenderer).callbacks
                // Same rule as kind 13, but reading the LinearRenderer's callbacks.
                val url = receiver.url ?: return
                receiver.onClick?.invoke()
                receiver.tracker.track(url)
            }

            16 -> (receiver as VastAdPartController).onReplay()

            17 -> (receiver as VastAdPartController).onCTA()

            18 -> {
                val receiver = receiver as SimplifiedExoPlayerController
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val view = receiver.playerView
                // With no player view this branch only logs.
                if (view != null) {
                    // Create the player only once; later calls just resume the view
                    if (receiver.exoPlayer == null) {
                        // The player runs on the controller's looper and pauses at the end of each
                        // media item instead of advancing.
                        val player = ExoPlayer.Builder(receiver.context)
                            .setLooper(receiver.looper)
                            .setPauseAtEndOfMediaItems(true)
                            .build()
                        view.player = player
                        receiver.exoPlayer = player
                        // playWhenReady is cleared before media loads so the player cannot start
                        // early; the play or pause call below sets the final state.
                        player.playWhenReady = false
                        player.addListener(receiver.playerListener)
                        // Muted maps to volume 0.0f and unmuted to full volume 1.0f.
                        player.volume = if (receiver.isMute) 0.0f else 1.0f
                        receiver.loadMedia(player, receiver.mediaUri)
                        // The seek resumes from the saved position; ExoPlayer positions are in
                        // milliseconds, so 5000 restarts five seconds in.
                        player.seekTo(receiver.lastPlaybackPosition)
                        if (receiver.shouldPlay) {
                            player.play()
                        } else {
                            player.pause()
                        }
                        // The duration is published only while the playback state equals
                        // VastPlayerState.
                        if (receiver.playbackState.value == VastPlayerState) {
                            receiver.duration.value = VastDurationState(player.duration)
                        }
                    }
                    // onResume runs on every call that has a view, including calls where the
                    // player already existed.
                    view.onResume()
                }
            }

            else -> (receiver as SimplifiedExoPlayerController).disposeExoPlayer()
        }
    }
}
