/*
 * Keeps process-wide device and app state in one singleton, next to small stateless helpers. init
 * stores the context and reads the version and package names once, using double-checked locking on
 * the volatile flag. init must run before getSafeContext, because getSafeContext reads the
 * lateinit appContext and would throw otherwise. getSafeContext returns either that context or a
 * cached device-protected storage context, depending on whether the user is unlocked.
 */
package app.util3

import ads.util.LogUtil
import android.content.Context
import android.content.pm.PackageManager
import android.os.UserManager
import android.telephony.TelephonyManager
import com.moloco.sdk.acm.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
import java.lang.ref.WeakReference

object DeviceUtils {
    fun getMcc(context: Context): String {
        val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = mTelephonyManager.simOperator
        // simOperator is the MCC followed by the MNC, and the MCC is always three digits, so
        // "310260" gives "310". With no SIM, or an operator shorter than three characters, this
        // returns an empty string.
        return if (simOperator != null && simOperator.length >= 3) {
            simOperator.substring(0, 3)
        } else {
            ""
        }
    }

    /**
     * Volatile so that the unlocked first check in init sees a true written under the lock by
     * another thread.
     */
    @Volatile
    var initialized: Boolean = false
    lateinit var appContext: Context
    private var safeContext: Context? = null
    var versionName: String? = null
    var packageName: String? = null
    var reference: WeakReference<*>? = null


    fun init(context: Context) {
        if (initialized) return
        synchronized(DeviceUtils::class.java) {
            if (initialized) return
            appContext = context
            val versionCode: Int
            try {
                val pi = context.packageManager.getPackageInfo(
                    appContext.packageName, 0
                )
                versionCode = pi.versionCode
                versionName = pi.versionName
                packageName = appContext.packageName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Set even when the package lookup failed, so a failed lookup leaves versionName and
            // packageName null and is never retried.
            initialized = true
        }
    }

    fun getSafeContext(): Context {
        val mUserManager = appContext.getSystemService(Context.USER_SERVICE) as UserManager?
        val needUseCurrentContext = mUserManager != null && mUserManager.isUserUnlocked
        // While the user is unlocked, the plain context is returned on every call without touching
        // the cache.
        return if (needUseCurrentContext) {
            appContext
        } else if (safeContext != null) {
            safeContext!!
        } else {
            synchronized(DeviceUtils::class.java) {
                // The unlock state is read again under the lock. If the user unlocked in the
                // meantime, the plain context is cached. Otherwise a device-protected storage
                // context, usable before first unlock, is created once and reused.
                if (safeContext == null) {
                    val userManager = appContext.getSystemService(Context.USER_SERVICE) as UserManager?
                    if (userManager != null && userManager.isUserUnlocked) {
                        safeContext = appContext
                        LogUtil.log(
                            "FbeUtil",
                            "getSafeContext return origin ctx"
                        )
                    } else {
                        LogUtil.log(
                            "FbeUtil",
                            "getSafeContext , create the safe ctx"
                        )
                        safeContext = appContext.createDeviceProtectedStorageContext()
                    }
                }
            }
            safeContext!!
        }
    }

    /**
     * Maps each listed j_2 value to exactly one k_2 error constant; there is no else branch.
     */
    fun mapMediaResultToError(mediaResult: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k_2): k_2 {
        return when (mediaResult) {
            j_2.p -> k_2.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR
            j_2.a -> k_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR
            j_2.b -> k_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR
            j_2.c -> k_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR
            j_2.d -> k_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR
            j_2.f -> k_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR
            j_2.g -> k_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR
            j_2.r -> k_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR
            j_2.e -> k_2.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR
            j_2.h -> k_2.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR
            j_2.n -> k_2.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR
            j_2.k -> k_2.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR
            j_2.o -> k_2.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR
            j_2.q -> k_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR
            j_2.i -> k_2.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR
            j_2.j -> k_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR
            j_2.m -> k_2.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR
            j_2.l -> k_2.VAST_AD_LOAD_MEDIA_NUMBER_PARSE_ERROR
        }
    }

    /**
     * Joins the receiver's a and b with a colon via toString, so a=3 and b=7 give "3:7".
     */
    fun i_2.toPairString() = this.a.toString() + ":" + this.b.toString()

    /**
     * Never returns normally: for type "Vector" it throws IllegalArgumentException with the
     * message "Unsupported type: Vector. If you wish to display this Vector, use
     * androidx.compose.foundation.Image."
     */
    fun throwUnsupportedType(type: String?) {
        val hint = "If you wish to display this " + type + ", use androidx.compose.foundation.Image."
        throw IllegalArgumentException("Unsupported type: " + type + ". " + hint)
    }
}
