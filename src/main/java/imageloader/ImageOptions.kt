/*
 * Fixed default image-loading settings: every field is an initialized val with no constructor
 * input, so instances differ only if those initial values differ. By default, fetching, decoding
 * and transforming all run on the IO dispatcher. Equality compares all fifteen fields, and
 * hashCode folds the same fields in the same order.
 */
package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import transition.Transition2

import bitmap.BitmapDefaults

import util.Hashing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ImageOptions {
    @JvmField
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    @JvmField
    val fetchDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val decodeDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val transformDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val transition: Transition2 = Transition2.DEFAULT

    @JvmField
    val precision: Int = 3

    @JvmField
    val bitmapConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG

    @JvmField
    val allowHardware: Boolean = true

    @JvmField
    val allowRgb565: Boolean = false

    /**
     * Placeholder, error and fallback drawables default to null, and hashCode counts a null
     * drawable as 0.
     */
    @JvmField
    val placeholder: Drawable? = null

    @JvmField
    val error: Drawable? = null

    @JvmField
    val fallback: Drawable? = null

    @JvmField
    val memoryCachePolicy: Int = 1

    @JvmField
    val diskCachePolicy: Int = 1

    @JvmField
    val networkCachePolicy: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageOptions) return false

        return mainDispatcher == other.mainDispatcher &&
               fetchDispatcher == other.fetchDispatcher &&
               decodeDispatcher == other.decodeDispatcher &&
               transformDispatcher == other.transformDispatcher &&
               transition == other.transition &&
               precision == other.precision &&
               bitmapConfig == other.bitmapConfig &&
               allowHardware == other.allowHardware &&
               allowRgb565 == other.allowRgb565 &&
               placeholder == other.placeholder &&
               error == other.error &&
               fallback == other.fallback &&
               memoryCachePolicy == other.memoryCachePolicy &&
               diskCachePolicy == other.diskCachePolicy &&
               networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, so field
        // order affects the value. Equal objects must keep equal hashes, so a field added to
        // equals must also be added here.
        var result = mainDispatcher.hashCode()
        result = 31 * result + fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + transition.hashCode()
        result = 31 * result + Hashing.hashOf(precision)
        result = 31 * result + bitmapConfig.hashCode()
        // Boolean hashes are fixed on the JVM: 1231 for true and 1237 for false.
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + Hashing.hashOf(memoryCachePolicy)
        result = 31 * result + Hashing.hashOf(diskCachePolicy)
        result = 31 * result + Hashing.hashOf(networkCachePolicy)
        return result
    }
}
