package image.loader

import android.graphics.Bitmap
import imageloader.DataSource
import interceptor.InterceptorChain
import options.LoadOptions

class DecodeBitmapJob(
    private val request: DataSource,
    private val loader: ImageLoader,
    private val target: LoadOptions,
    private val callback: StringCipher,
    private val bitmap: Bitmap?
) {
    suspend fun run(): Any? {
        val interceptors = loader.interceptors
        // Only whether a bitmap was supplied reaches the chain; the bitmap itself is not passed.
        val hasBitmap = bitmap != null
        // The chain starts at index 0 with the request as both initial and current request
        val chain = InterceptorChain(request, interceptors, 0, request, target, callback, hasBitmap)
        return chain.proceed(request)
    }
}
