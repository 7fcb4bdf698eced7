/*
 * Tracks whether the ad setup is loaded, builds an ad loader, adds trimmed header entries and
 * reads a JSON config file with Gson. isLoaded, isReady, isActive and isInit all test status == 2,
 * so setting status to 2 makes all four true together. loadConfig uses ConfigFile.empty only when
 * the file is missing.
 */
package ads.util

import android.content.Context
import io.ktor.http.HeaderValueParam as HeaderEntry
import app.wallpaper3.ConfigFile
import com.google.gson.Gson
import com.moloco.sdk.internal.ortb.b_2
import com.moloco.sdk.internal.ortb.d_2
import com.moloco.sdk.internal.publisher.v0_2
import com.moloco.sdk.internal.publisher.v_2
import com.moloco.sdk.publisher.AdFormatType
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import kotlinx.coroutines.CoroutineScope

object AdConfigUtils {

    var enabled: Boolean = false
    /**
     * Only the value 2 counts as loaded. Any other value makes every readiness check false.
     */
    var status: Int = 0
    var appContext: Context? = null
    val isLoaded: Boolean
        get() = status == 2

    fun isReady(): Boolean = isLoaded

    fun isActive(): Boolean = isLoaded

    fun isInit(): Boolean = isLoaded

    fun createAdLoader(
        scope: CoroutineScope,
        timeout: (Any?) -> Any?,
        adUnitId: String,
        recreateXenossAdLoader: (Any?) -> Any?,
        adFormatType: AdFormatType
    ): v_2 {
        return v_2(
            scope,
            timeout,
            adUnitId,
            recreateXenossAdLoader,
            d_2.a.value as b_2,
            v0_2(),
            adFormatType
        )
    }

    /**
     * Trims value from nameStart (inclusive) to nameEnd (exclusive) and skips blank names. The
     * lazy list is created only when an entry is actually added. Example: "  charset =x" with
     * 0..10 gives "charset".
     */
    fun addTrimmedEntry(entries: Lazy<ArrayList<HeaderEntry>>, value: String, nameStart: Int, nameEnd: Int, entryValue: String) {
        val name = value.substringTrimmed(nameStart, nameEnd)
        if (name.isEmpty()) return

        entries.value.add(HeaderEntry(name, entryValue))
    }

    @JvmStatic
    fun loadConfig(jsonFile: File): ConfigFile? {
        // Only a missing file is caught, so read or JSON errors reach the caller. Gson gives null
        // for empty input, which is why the result is nullable.
        return try {
            BufferedReader(FileReader(jsonFile)).use { Gson().fromJson(it, ConfigFile::class.java) }
        } catch (e: FileNotFoundException) {
            ConfigFile.empty
        }
    }

    /**
     * Throws StringIndexOutOfBoundsException when the indices fall outside the string or
     * startIndex > endIndex.
     */
    fun String.substringTrimmed(startIndex: Int, endIndex: Int): String {
        return substring(startIndex, endIndex).trim()
    }
}
