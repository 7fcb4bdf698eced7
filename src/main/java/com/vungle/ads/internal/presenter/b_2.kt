package com.vungle.ads.internal.presenter

import android.content.DialogInterface
import java.util.Timer

/**
 * Merged dismiss lambdas, picked by [kind]:
 * 1: the VIP countdown dialog of DetailsActivity was closed, so its countdown [timer] stops.
 */
class b_2(@JvmField val timer: Timer, @JvmField val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> timer.cancel()
        }
    }
}
