/*
 * Per-request image settings in which any object field may be null and any int field may be zero;
 * instances are built only through the constructor. Equality compares all fifteen fields. hashCode
 * folds them in the same order with the 31-multiplier scheme: nullable fields add 0 when null, and
 * each int field adds 0 when it is zero and is otherwise passed through Hashing.hashOf. Equal ints
 * always take the same branch, so equal requests still get equal hashes. Unlike ImageOptions,
 * which hashes its ints unconditionally, this class skips the zero case, so a request whose fields
 * are all zero or null hashes to 0.
 */
package imageloader

import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle

import app.dimension.DimensionResolver

import transition.Transition2

import util.Hashing

import kotlinx.coroutines.CoroutineDispatcher

class ImageRequest (
    @JvmField
    val lifecycle: Lifecycle?,
    @JvmField
    val size: DimensionResolver?,
    @JvmField
    val scale: Int,
    @JvmField
    val mainDispatcher: CoroutineDispatcher?,
    @JvmField
    val fetchDispatcher: CoroutineDispatcher?,
    @JvmField
    val decodeDispatcher: CoroutineDispatcher?,
    @JvmField
    val transformDispatcher: CoroutineDispatcher?,
    @JvmField
    val transition: Transition2?,
    @JvmField
    val precision: Int,
    @JvmField
    val bitmapConfig: Bitmap.Config?,
    @JvmField
    val allowHardware: Boolean?,
    @JvmField
    val allowRgb565: Boolean?,
    @JvmField
    val memoryCachePolicy: Int,
    @JvmField
    val diskCachePolicy: Int,
    @JvmField
    val networkCachePolicy: Int
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageRequest && lifecycle == other.lifecycle && size == other.size && scale == other.scale && mainDispatcher == other.mainDispatcher && fetchDispatcher == other.fetchDispatcher && decodeDispatcher == other.decodeDispatcher && transformDispatcher == other.transformDispatcher && transition == other.transition && precision == other.precision && bitmapConfig == other.bitmapConfig && allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy && networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // A null lifecycle or size adds 0 through the nullable hashCode extension instead of
        // throwing.
        var result = lifecycle.hashCode()
        result = 31 * result + size.hashCode()
        // Example: with scale 0, the running result is only multiplied by 31 and nothing is added.
        result = 31 * result + ( if (scale != 0)  Hashing.hashOf(
            scale
        )
                              else 0
                              )
        result = 31 * result + mainDispatcher.hashCode()
        result = 31 * result + fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + transition.hashCode()
        result = 31 * result + ( if (precision != 0)  Hashing.hashOf(
            precision
        )
                              else 0
                              )
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + ( if (memoryCachePolicy != 0)  Hashing.hashOf(
            memoryCachePolicy
        )
                              else 0
                              )
        result = 31 * result + ( if (diskCachePolicy != 0)  Hashing.hashOf(
            diskCachePolicy
        )
                              else 0
                              )
        // The network policy follows the same zero rule as the other int fields.
        result = 31 * result + (if (networkCachePolicy != 0)  Hashing.hashOf(networkCachePolicy) else 0)
        return result
    }
}
