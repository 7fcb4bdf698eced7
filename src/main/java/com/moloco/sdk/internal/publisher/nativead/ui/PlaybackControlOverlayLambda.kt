/*
 * Builds the playback overlay for a box: a play/pause button aligned bottom-center with 4.dp
 * padding and tagged with remembered semantics. It crossfades between states whenever playing
 * flips. The three inputs each get change bits, so an unchanged overlay is skipped, and one shared
 * instance is kept in the companion.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class PlaybackControlOverlayLambda(arity: Int) :
    Lambda<Unit>(arity), (BoxScope, Boolean, () -> Unit, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxScope,
        playing: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Each parameter owns a 3-bit slot (scope 0xe, playing 0x70, onClick 0x380). It is filled
        // only when the caller left it empty: the lower value means unchanged and the higher value
        // means changed.
        var dirty = if (changed and 0xe == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(playing)) 32 else 16)
        }
        if (changed and 0x380 == 0) {
            dirty = dirty or (if (composer.changed(onClick)) 256 else 128)
        }
        // Skips recomposition when none of the inputs changed.
        if (dirty and 0x16db == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1019496058, dirty, -1,
                    "com.moloco.sdk.internal.publisher.nativead.ui.ComposableSingletons\$NativeVideoPlaybackControlUIKt.lambda-1.<anonymous> (NativeVideoPlaybackControlUI.kt:16)"
                )
            }
            val modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(4.dp)
            // Because the key is a constant string, the semantics block is created on the first
            // composition and then returned from the slot table on every later pass.
            composer.startReplaceableGroup(1157296644)
            val tagChanged = composer.changed("playback_control_button")
            var semanticsBlock = composer.rememberedValue()
            if (tagChanged || semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsBlock(1, 0)
                composer.updateRememberedValue(semanticsBlock)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit
            // Passing the full dirty mask lets the button content pull out the onClick bits it
            // forwards.
            val content = composableLambda(composer, 1776469658, true, PlayPauseButtonContent(onClick, dirty))
            // Shifts the playing slot into Crossfade's first slot and adds 0xc00. For example,
            // playing changed (32) becomes 4, giving 0xc04.
            Crossfade(
                playing, modifier.semantics(properties = properties), null, content,
                composer, dirty shr 3 and 0xe or 0xc00, 4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Arity 5 matches the five parameters of invoke, and callers share this single instance.
     */
    companion object {
        @JvmField
        val playbackControlLambda = PlaybackControlOverlayLambda(5)
    }
}
