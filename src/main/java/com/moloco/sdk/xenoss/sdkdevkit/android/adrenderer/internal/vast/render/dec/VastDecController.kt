/*
 * Ties one dec resource to a shared main-thread coroutine scope, which the companion countdown
 * state, the VAST renderer and emitEvent all use. Listener callbacks are routed to parts built
 * from dec and renderConfig: button clicks and button type events go to the event processor's
 * button tracker, and countdown reads and resets go to the companion state. destroy tears down
 * both the scope and the renderer.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import android.content.Context
import com.moloco.sdk.acm.eventprocessing.CustomEventProcessor
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderEventListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastCallbackHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CountdownState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2 as ClickableButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2 as CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class VastDecController(
    private val dec: ExternalResource,
    renderConfig: RenderConfig?,
    slot: Int,
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler,
) : RenderEventListener, CompanionListener, ButtonListener {
    /**
     * Uses Dispatchers.Main, so work launched here, including emitEvent's emits, runs on the
     * Android main thread; cancelling the scope in destroy stops all of it.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    private val companionState = CompanionState(slot, scope)

    /**
     * listOfNotNull turns each optional tracker field into an empty or one-element list, so a
     * missing tracker gives no entries rather than a null.
     */
    private val eventProcessor = CustomEventProcessor(
        cxmEventProcessingApi = customUserEventBuilderService,
        impressionTrackers = listOfNotNull(dec.e),
        clickTrackers = listOfNotNull(dec.f),
        trackEventTrackers = listOfNotNull(dec.g),
    )

    /**
     * With no replay or extra buffer, emit suspends until every current subscriber takes the
     * event, and an event emitted while nobody collects is dropped.
     */
    internal val _events = MutableSharedFlow<AdShowRunnable>()
    val events: SharedFlow<AdShowRunnable> = _events

    private val clickUrl = dec.a
    private val clickTrackUrl = dec.b
    private val closeUrl = dec.c

    /**
     * Every renderConfig value is passed as null when renderConfig itself is null.
     */
    internal val renderer = VastCallbackHolder(
        vastModel = renderConfig?.a,
        primaryColor = renderConfig?.b,
        secondaryColor = renderConfig?.c,
        fileUrl = renderConfig?.d,
        scope = scope,
        context = context,
        customUserEventBuilderService = customUserEventBuilderService,
        externalLinkHandler = externalLinkHandler
    )

    override fun onButtonClick(button: ClickableButton) {
        eventProcessor.buttonTracker.onButtonClick(button)
    }

    override fun onButtonTypeEvent(buttonType: ButtonType) {
        eventProcessor.buttonTracker.onButtonTypeEvent(buttonType)
    }

    /**
     * The scope is cancelled before the renderer is destroyed, so coroutines launched on it stop
     * first; coroutines launched on the scope afterwards never run.
     */
    override fun destroy() {
        scope.cancel()
        renderer.destroy()
    }

    override val countdownState: StateFlow<CountdownState>
        get() = companionState.countdownState

    override fun reset() {
        companionState.reset()
    }
}
