/*
 * Date, install-time, reflection, ad-response and map/Bundle helpers that share no state and can
 * be called in any order. The ad-response readers, firstInstallTime and getValue catch their own
 * failures and return a fallback ("", the current time or null), so callers see no exception from
 * them. differentDays and toBundle do no such catching.
 */
package com.privelor.ad_library.libbase_admob.commo

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.annotation.Keep

import app.init.StringFogHolder

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.ResponseInfo
import com.google.gson.JsonObject

import java.lang.reflect.Field
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

import unnamed.InterpolationUtils

@Keep
fun Date.differentDays(date2: Date): Int {
    // Compares calendar days only, ignoring time of day: each date becomes a year plus
    // day-of-year, and when the years differ the lengths of every year from year1 up to year2 are
    // summed first.
    val cal1 = Calendar.getInstance()
    cal1.time = this
    val cal2 = Calendar.getInstance()
    cal2.time = date2
    val day1 = cal1.get(Calendar.DAY_OF_YEAR)
    val day2 = cal2.get(Calendar.DAY_OF_YEAR)
    val year1 = cal1.get(Calendar.YEAR)
    val year2 = cal2.get(Calendar.YEAR)
    if (year1 != year2) {
        var timeDistance = 0
        for (i in year1 until year2) {
            // Gregorian leap rule: 2024 and 2000 count 366 days, 1900 counts 365.
            timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                366
            } else {
                365
            }
        }
        // Example: 2023-12-31 (day 365) to 2024-01-01 (day 1) gives 365 + 1 - 365 = 1.
        return timeDistance + day2 - day1
    } else {
        // The same-year difference is printed to standard output before it is returned.
        val daysDiff = InterpolationUtils.concat(day2 - day1, "day2 - day1 : ")
        println(daysDiff)
        return day2 - day1
    }
}

@Keep
fun AppUtils.AppInfo.firstInstallTime(): Long {
    // The receiver is ignored; the install time is always read for the running app's own package.
    return try {
        val packageName = Utils.getApp().packageName
        val packageManager = Utils.getApp().packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        packageInfo.firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        // A missing package falls back to now, so callers see the app as just installed.
        System.currentTimeMillis()
    }
}

@Keep
fun ResponseInfo.getAdSourceInstanceName(): String {
    // Parses the text form of the response as JSON, then reads one nested object and one string
    // member whose names come from StringFogHolder; a parse error, a missing key or a non-string
    // value all end in "".
    return try {
        GsonUtils.fromJson(toString(), JsonObject::class.java)
            .getAsJsonObject(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
            .get(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
            .asString!!
    } catch (e: Exception) {
        ""
    }
}

@Keep
fun ResponseInfo.getMediationGroupName(): String {
    // Follows the same JSON path as getAdSourceInstanceName, with its own pair of decrypted key
    // names.
    return try {
        GsonUtils.fromJson(toString(), JsonObject::class.java)
            .getAsJsonObject(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
            .get(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()))
            .asString!!
    } catch (e: Exception) {
        ""
    }
}

@Keep
fun Any.getValue(fieldName: String): Any? {
    try {
        // The runtime class is searched first, so a subclass field hides a superclass field with
        // the same name.
        var targetClass: Class<*>? = javaClass
        var fd: Field? = null
        // Walk up the class hierarchy until the field is found
        while (targetClass != null) {
            try {
                fd = targetClass.getDeclaredField(fieldName)
                fd.isAccessible = true
                break
            } catch (e: NoSuchFieldException) {
                targetClass = targetClass.superclass
            }
        }
        if (fd != null) {
            return fd.get(this)
        }
        return null
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

@Keep
fun LocalDate.getYYYYMMDD(): String {
    // The receiver is ignored and today's date is used, without zero padding: 2024-03-05 gives
    // "202435".
    val now = LocalDate.now()
    return "${now.year}${now.monthValue}${now.dayOfMonth}"
}

/**
 * map转bundle
 */
@Keep
fun Map<String, Any>.toBundle(): Bundle {
    // Types outside the listed six are stored as their toString() text, so they come back from the
    // Bundle as strings.
    val bundle = Bundle()
    entries.forEach { (key, value) ->
        when (value) {
            is String -> {
                bundle.putString(key, value)
            }
            is Int -> {
                bundle.putInt(key, value)
            }
            is Boolean -> {
                bundle.putBoolean(key, value)
            }
            is Double -> {
                bundle.putDouble(key, value)
            }
            is Float -> {
                bundle.putFloat(key, value)
            }
            is Long -> {
                bundle.putLong(key, value)
            }
            else -> {
                bundle.putString(key, value.toString())
            }
        }
    }
    return bundle
}

/**
 * bundle转map
 */
@Keep
fun Bundle.toMap(): Map<String, Any> {
    // Bundle values that are null are stored as "" because the map cannot hold null.
    val map = mutableMapOf<String, Any>()
    keySet().forEach { key ->
        map[key] = get(key) ?: ""
    }
    return map
}
