// Stands in for the Moloco SDK internal ad renderer t_2: its show listener (a: told of a show error).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class t_2 {
    @JvmField
    var adShowListener: ShowListener? = null

    interface ShowListener {
        fun a(error: Any?)
    }
}
