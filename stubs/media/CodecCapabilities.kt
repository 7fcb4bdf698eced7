// Stands in for the video library's summary of the device's AVC decoders (this copy names it
// media.CodecCapabilities): frame-rate, width and height ranges and which sizes play at 24/30 fps.
package media

import android.util.Range

class CodecCapabilities() {
    lateinit var frameRateRange: Range<Int>
    lateinit var widthRange: Range<Int>
    lateinit var heightRange: Range<Int>
    var isSize720_lt_30: Boolean = false
    var isSize720_lte_30: Boolean = false
    var isSize1080_lt_30: Boolean = false
    var isSize1080_lte_30: Boolean = false
    var isSize720p_lt_30: Boolean = false
    var isSize720p_lte_30: Boolean = false
    var isSize2340x1080_lt_30: Boolean = false
    var isSize2340x1080_lte_30: Boolean = false

    constructor(other: CodecCapabilities) : this() {
        frameRateRange = other.frameRateRange
        widthRange = other.widthRange
        heightRange = other.heightRange
        isSize720_lt_30 = other.isSize720_lt_30
        isSize720_lte_30 = other.isSize720_lte_30
        isSize1080_lt_30 = other.isSize1080_lt_30
        isSize1080_lte_30 = other.isSize1080_lte_30
        isSize720p_lt_30 = other.isSize720p_lt_30
        isSize720p_lte_30 = other.isSize720p_lte_30
        isSize2340x1080_lt_30 = other.isSize2340x1080_lt_30
        isSize2340x1080_lte_30 = other.isSize2340x1080_lte_30
    }
}
