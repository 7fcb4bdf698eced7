// Stands in for the Moloco SDK internal write transaction i_2 that takes a batch of events out of the table.
package com.moloco.sdk.acm.db

import java.util.concurrent.Callable

class i_2(@JvmField val db: j_2, @JvmField val ids: List<Long>, @JvmField val kind: Int) : Callable<Unit> {
    override fun call() {
        if (ids.isEmpty()) return
        val sql = "DELETE FROM events WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
        db.a.openHelper.writableDatabase.execSQL(sql, ids.toTypedArray<Any>())
    }
}
