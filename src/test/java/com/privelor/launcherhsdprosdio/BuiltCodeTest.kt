/*
 * Runs the drawer's diff callback through DiffUtil on two three-item lists and records every
 * dispatched update as text, so both the kind and the position of each step are checked.
 */
package com.privelor.launcherhsdprosdio

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.model.AppInfo
import app.util2.AppDiffCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class BuiltCodeTest : AppTest() {

    /** J10: the drawer's diff follows an uninstall, an install and a renamed app. */
    @Test
    fun appDiffFollowsInstallsAndRemovals() {
        val old = listOf(AppInfo("A", null, "a"), AppInfo("B", null, "b"), AppInfo("C", null, "c"))
        val new = listOf(AppInfo("A", null, "a"), AppInfo("C2", null, "c"), AppInfo("D", null, "d"))
        val ops = mutableListOf<String>()
        DiffUtil.calculateDiff(AppDiffCallback(old, new)).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { ops += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { ops += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { ops += "move" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { ops += "change $position" }
        })
        // Updates come from the end backwards: D goes in after the three old rows (3), C turned C2
        // in place (2), then B leaves (1). So C and C2 must count as one item with changed
        // contents.
        assertEquals(listOf("insert 3", "change 2", "remove 1"), ops)
    }
}
