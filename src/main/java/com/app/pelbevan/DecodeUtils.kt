package com.app.pelbevan

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes downloaded wallpaper files at a size fit for a notification picture. */
object DecodeUtils {
    /**
     * Decodes the file at [path], halving the size until it fits [maxSizes] (the longer and the
     * shorter side); null when the file cannot be decoded.
     */
    @JvmStatic
    fun bitmapWithPreferredMaxSizes(path: String, maxSizes: List<Int>): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val longSide = maxOf(options.outWidth, options.outHeight)
        val shortSide = minOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        while (longSide / sampleSize > maxSizes[0] || shortSide / sampleSize > maxSizes[1]) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }
}
