// Stands in for the Moloco SDK internal button tracker t_2 (a: records a rendered button).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2

open class t_2 {
    open fun a(button: d_2) {
    }

    /** The rendered buttons, each as its position and size numbers; the stand-in records none. */
    open fun c(): ArrayList<List<Int>> = ArrayList()
}
