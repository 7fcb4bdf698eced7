// Stands in for the Moloco SDK internal linear VAST renderer i_2: its go-next action P
// (x: countdown seconds, a: start the timer, w: the running timer).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.Job

class i_2 {
    lateinit var P: GoNextAction

    open class GoNextAction {
        @JvmField
        var x: Int = 0

        @JvmField
        var w: Job? = null

        open fun a(delaySeconds: ULong) {
        }
    }
}
