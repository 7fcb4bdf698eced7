/*
 * Rebuilds one of three object kinds from a Parcel, chosen by the type given at construction. Type
 * 0 wraps the parcel, type 1 fills a WebViewCallback field by field, and any other value reads a
 * MemoryCache.Key with its extras map.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

import coil.memory.MemoryCache

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback

import java.util.LinkedHashMap

class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> return WrappedParcelable(parcel)
            1 -> {
                val webViewCallback = WebViewCallback()
                // Fields are read in a fixed order (string, byte, int) that must match how they
                // were written; any nonzero byte means true.
                webViewCallback.v = parcel.readString()
                webViewCallback.n = parcel.readByte().toInt() != 0
                webViewCallback.u = parcel.readInt()
                return webViewCallback
            }
            else -> {
                val key = parcel.readString()!!
                val size = parcel.readInt()
                // A negative size makes LinkedHashMap throw, and zero gives an empty map.
                // Insertion order is kept, and a repeated key keeps its last value.
                val extras: MutableMap<String, String> = LinkedHashMap(size)
                for (i in 0 until size) {
                    val extraKey = parcel.readString()!!
                    val extraValue = parcel.readString()!!
                    extras[extraKey] = extraValue
                }
                return MemoryCache.Key(key, extras)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<WrappedParcelable>(size) as Array<Any?>
            1 -> arrayOfNulls<WebViewCallback>(size) as Array<Any?>
            else -> arrayOfNulls<MemoryCache.Key>(size) as Array<Any?>
        }
    }
}
