/*
 * Forwards two phase callbacks to an AdView held weakly, and does nothing once the view has been
 * collected.
 */
package app.adview

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.b0_2
import java.lang.ref.WeakReference

class AdViewPhaseListener(
    adView: AdView
) : b0_2.a_2 {
    private val adViewRef: WeakReference<AdView> = WeakReference(adView)

    override fun a() {
        adViewRef.get()?.l()
    }

    override fun b() {
        adViewRef.get()?.m()
    }
}
