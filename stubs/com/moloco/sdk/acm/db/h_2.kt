// Stands in for the Moloco SDK internal write transaction h_2 run once no events are left.
package com.moloco.sdk.acm.db

import java.util.concurrent.Callable

class h_2(@JvmField val db: j_2, @JvmField val kind: Int) : Callable<Unit> {
    override fun call() {
    }
}
