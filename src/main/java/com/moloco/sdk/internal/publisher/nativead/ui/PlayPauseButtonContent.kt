/*
 * Draws the play/pause control button. The icon follows the playing flag, and the button gets the
 * click handler and the "play/pause" description. It recomposes only when playing changes or the
 * composer cannot skip.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlButtons
import kotlin.jvm.internal.Lambda

class PlayPauseButtonContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val changedBits: Int
) : Lambda<Unit>(3), (Boolean, Composer, Int) -> Unit {
    override fun invoke(playing: Boolean, composer: Composer, changed: Int) {
        // When the caller leaves the playing slot unset, the composer compares the value itself: 4
        // means changed and 2 means unchanged.
        val dirty = if (changed and 0xe == 0) (if (composer.changed(playing)) 4 else 2) or changed else changed
        // Skips recomposition when the playing state has not changed.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1776469658, changed, -1,
                    "com.moloco.sdk.internal.publisher.nativead.ui.ComposableSingletons\$NativeVideoPlaybackControlUIKt.lambda-1.<anonymous>.<anonymous> (NativeVideoPlaybackControlUI.kt:29)"
                )
            }
            // The painter is reselected on every recomposition, so toggling playing swaps the
            // icon.
            val painter = painterResource(if (playing) 2131232129 else 2131232130, composer, 0)
            // Shifts the parent's onClick state bits (0x380) down into controlButton's onClick
            // slot (0x70). For example, 0x180 shifts to 0x30, which ORs to 0x36038.
            val i = changedBits shr 3 and 0x70 or 0x36008
            ControlButtons.controlButton(
                painter, onClick, null, false, "play/pause", Color.White.value.toLong(),
                0L, 0L, null, 0L, composer, i, 972
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
