/*
 * Forwards rendering controller callbacks to an AdView that is held through a WeakReference, so
 * the listener does not keep the view alive. Once the view has been collected, every callback does
 * nothing. Most callbacks map one-to-one onto an AdView method or accessor, and several drop their
 * controller argument.
 */
package app.adview

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.controller.a_2
import io.bidmachine.rendering.internal.controller.c
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.view.f
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.PrivacySheetParams
import java.lang.ref.WeakReference

class AdViewListener(
    adView: AdView
) : c {
    /**
     * This is weak so that a controller outliving the view does not retain it.
     */
    private val adViewRef: WeakReference<AdView> = WeakReference(adView)

    override fun a(adController: a_2) {
        adViewRef.get()?.f()
    }

    override fun b() {
        adViewRef.get()?.a()
    }

    override fun c(adController: a_2) {
        adViewRef.get()?.i()
    }

    override fun a(adController: a_2, error: Error) {
        adViewRef.get()?.let { AdView.`access$onAdFailToLoad`(it, error) }
    }

    override fun b(adController: a_2) {
        adViewRef.get()?.j()
    }

    override fun c() {
        adViewRef.get()?.b()
    }

    override fun a(brokenCreativeEvent: BrokenCreativeEvent) {
        adViewRef.get()?.let { AdView.`access$notifyBrokenCreativeEvent`(it, brokenCreativeEvent) }
    }

    override fun b(view: f) {
        adViewRef.get()?.let { AdView.`access$hidePlaceholder`(it, view) }
    }

    override fun a(privacySheetParams: PrivacySheetParams) {
        adViewRef.get()?.let { AdView.`access$onOpenPrivacySheet`(it, privacySheetParams) }
    }

    override fun a(adPhaseController: e) {
        adViewRef.get()?.let { AdView.`access$onPreparingForShowComplete`(it, adPhaseController) }
    }

    /**
     * The phase controller, which may be null, is not forwarded; only the error is.
     */
    override fun a(adPhaseController: e?, error: Error) {
        adViewRef.get()?.let { AdView.`access$onPreparingForShowFail`(it, error) }
    }

    override fun a(view: f) {
        adViewRef.get()?.let { AdView.`access$showPlaceholder`(it, view) }
    }

    override fun a() {
        adViewRef.get()?.p()
    }

    override fun d() {
        adViewRef.get()?.k()
    }

    override fun e() {
        // The error is built even when the view is gone; if the view is present, the failure is
        // reported first and then the view's a() is invoked.
        val error = Error("Ad loading timeout after display")
        adViewRef.get()?.apply {
            AdView.`access$notifyAdFailToShow`(this, error)
            a()
        }
    }

    override fun onAdClicked() {
        adViewRef.get()?.d()
    }
}
