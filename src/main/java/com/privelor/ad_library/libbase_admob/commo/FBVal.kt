/*
 * Reads Firebase Remote Config entries whose keys and values are both stored encrypted. Each
 * getter encrypts the caller's plain key with CipherUtil, looks up the raw string, decrypts it and
 * converts it to the requested type. An empty value, or any exception from the cipher, the lookup
 * or the conversion, returns the caller's default.
 */
package com.privelor.ad_library.libbase_admob.commo

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import crypto.CipherUtil as FSecurityUtil

@Keep
object FBVal {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        try {
            // Shadows the parameter, so the lookup below uses the encrypted key.
            val key = FSecurityUtil.encrypt(key)
            val value = FirebaseRemoteConfig.getInstance().getString(key)
            return if (value.isEmpty()) {
                defaultValue
            } else {
                FSecurityUtil.decrypt(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        try {
            val key = FSecurityUtil.encrypt(key)
            val value = FirebaseRemoteConfig.getInstance().getString(key)
            return if (value.isEmpty()) {
                defaultValue
            } else {
                // Text that is not a whole number throws here, and the catch returns the default.
                FSecurityUtil.decrypt(value).toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        try {
            val key = FSecurityUtil.encrypt(key)
            val value = FirebaseRemoteConfig.getInstance().getString(key)
            return if (value.isEmpty()) {
                defaultValue
            } else {
                FSecurityUtil.decrypt(value).toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            val key = FSecurityUtil.encrypt(key)
            val value = FirebaseRemoteConfig.getInstance().getString(key)
            return if (value.isEmpty()) {
                defaultValue
            } else {
                // Only "true" in any letter case gives true; any other decrypted text gives false
                // rather than the default.
                FSecurityUtil.decrypt(value).toBoolean()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }
}
