/*
 * Logs an ad revenue value, then bumps one stored counter for each distinct number in a
 * remote-config JSON array. The revenue itself appears only in the log.
 */
package com.privelor.ad_library.libbase_admob.commo

import android.util.ArraySet

import androidx.annotation.Keep

import app.init.StringFogHolder

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils

@Keep
object IEcUtils {
    fun report(revenue: Double) {
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "${revenue * 1000}")
        try {
            val json = FBVal.getString(
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
            )
            val jsonArr = GsonUtils.fromJson<List<Any?>>(json, ObjectListTypeToken().type)
            // The set keeps each distinct float once, so duplicates in the array raise a counter
            // only once.
            val arr = ArraySet<Float>()
            jsonArr!!.forEach {
                arr.add((it as Number).toFloat())
            }
            arr.forEach {
                // A counter that does not exist yet reads as 1, so its first increment stores 2.
                val value = SPStaticUtils.getInt("$it", 1)
                SPStaticUtils.put("$it", value + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
