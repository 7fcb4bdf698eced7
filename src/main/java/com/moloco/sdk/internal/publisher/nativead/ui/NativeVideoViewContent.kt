/*
 * Renders the native ad's video player as a composable lambda that either skips, when its change
 * flags show nothing new, or rebuilds the whole player. It builds a mute button from two painter
 * resources, wraps the mute action into click callbacks and wraps the overlay from
 * NativePlaybackControlLambdas into a tracked composable. It then hands these to
 * VideoPlayerUi.videoPlayer together with the ad state, modifier and video content. Each trace
 * section it opens is closed on the same path before the method returns.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.internal.publisher.nativead.AdActionFunctionRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ClickCallbacks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackControlContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackControlLambdas
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayerUi
import kotlin.jvm.internal.Lambda
import ads.util2.AdsHelperUtils

class NativeVideoViewContent(
    @JvmField val videoState: PreviewMessenger,
    onMuteClick: AdActionFunctionRef,
    @JvmField val modifier: Modifier,
    @JvmField val videoContent: AdsHelperUtils,
    @JvmField val changedBits: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @JvmField
    val onMuteClick: Function0<*> = onMuteClick

    override fun invoke(composer: Composer, changed: Int) {
        // Reuses the previous output when the caller reports stable inputs and the composer allows
        // skipping. For example, changed = 2 masks to 2 and can skip, while changed = 3 masks to 3
        // and forces a full render.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1035844210, changed, -1,
                    "com.moloco.sdk.internal.publisher.nativead.ui.NativeAdVideoContainer.videoView.<anonymous>.<anonymous> (NativeAdVideoContainer.kt:56)"
                )
            }
            val defaultLifecycleObserver = videoState.adState
            val bgModifier = modifier
            val muteControlBgColor = Color.Black.value.toLong()
            // All three arguments get the same onMuteClick reference, so whichever of these
            // callbacks fires runs the mute action.
            val muteCallbacks = ClickCallbacks(onMuteClick, onMuteClick, onMuteClick)

            // Mute button
            composer.startReplaceableGroup(-314360066)
            if (isTraceInProgress()) {
                traceEventStart(
                    -314360066, 0, -1,
                    "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)"
                )
            }
            val muteControlIconColor = Color.White.value.toLong()
            // The trailing two integers are the change and default bitmasks for muteButton's own
            // parameters, and the colors left as 0L are taken from that mask.
            val controlImages = VideoPlayerUi.muteButton(
                0L, 0L, 0L, Alignment.TopStart, null, muteControlIconColor,
                painterResource(2131232131, composer, 0),
                painterResource(2131232132, composer, 0),
                composer, 152592384, 559
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Must pair with the startReplaceableGroup call above, because an unbalanced group
            // leaves the composer's slot table inconsistent.
            composer.endReplaceableGroup()

            val controlOverlay = NativePlaybackControlLambdas.controlOverlay
            val defaultContent = PlaybackControlLambdas.defaultContent

            // Default playback control
            composer.startReplaceableGroup(1756131298)
            if (isTraceInProgress()) {
                traceEventStart(
                    1756131298, 6, -1,
                    "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.defaultPlaybackControl (PlaybackControl.kt:28)"
                )
            }
            // Keying the overlay with composableLambda and tracking lets the composer recompose
            // the playback control in place instead of recreating it.
            val playbackControl = composableLambda(composer, -1279825651, true, PlaybackControlContent(controlOverlay))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()

            // Moves the caller's state bits for its first slot into the callee's second slot and
            // adds fixed flags. For example, changedBits = 6 gives 48, masked to 0x30, which ORs
            // to 0x61b61b0.
            val flags = changedBits shl 3 and 0x70 or 0x61b6180
            VideoPlayerUi.videoPlayer(
                defaultLifecycleObserver, bgModifier, muteControlBgColor, controlImages, null, null, null,
                muteCallbacks, null, null, playbackControl, videoContent, composer, flags, 512
            )
            // Closes the outermost trace section. The mute and playback sections were already
            // closed inside their groups, so this is the only trace still open.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
