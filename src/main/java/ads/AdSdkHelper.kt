/*
 * Collects static helpers for ad SDK startup and for ad, scaling and buffer plumbing. initState is
 * shared between initBigoAds and isInitialized, so a second call made during startup is dropped. A
 * call made after startup goes straight to the callback. The other helpers keep no state, apart
 * from appendBuffer, which moves the read and write positions of both buffers it is given.
 */
package ads

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.moloco.sdk.internal.ortb.model.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f1_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.math.max
import kotlin.math.min
import util.Hashing
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import ads2.BigoInitListener
import callbacks.AdInitCallback
import scale.ScaleWhenMappings
import unnamed.InterpolationUtils
import app.buffer2.BufferChunk
import app.buffer2.BufferChunk as BufferSource
import app.buffer.ByteBufferUtils

object AdSdkHelper {
    // 0 = not started, 1 = initializing, 2 = initialized
    @JvmField
    var initState = 0

    @JvmStatic
    fun combineHash(list: List<*>?, seed: Int): Int {
        // Delegates to InterpolationUtils with 31 as the multiplier, so the same list and seed
        // always give the same result.
        return InterpolationUtils.hashOf(list, seed, 31)
    }

    @JvmStatic
    fun toAdModel(response: j_2): f1_2 {
        // Passes seven accessor results from the response straight into the constructor, in this
        // order, so the order must match the constructor's parameters.
        return f1_2(
            response.a(),
            response.c(),
            response.g(),
            response.k(),
            response.i(),
            response.m(),
            response.o()
        )
    }

    @JvmStatic
    fun initBigoAds(application: Application?, appId: String, callback: AdInitCallback) {
        // An empty appId, or a startup already in progress, returns without calling the callback
        // at all.
        if (appId.isEmpty() || initState == 1) {
            return
        }
        if (isInitialized()) {
            callback.loadAdsForVariant()
        } else {
            // The state is set to 1 before initialize is called, so any call that arrives while
            // startup runs hits the early return above. A null application throws at the !! below.
            initState = 1
            val config = AdConfig.Builder()
                .setAppId(appId)
                .setDebug(AppUtils.isAppDebug())
                .build()
            BigoAdSdk.initialize(application!!, config, BigoInitListener(callback))
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return initState == 2
    }

    @JvmStatic
    fun newProxy(methodType: Class<*>?, invocationHandler: InvocationHandler?): Any? {
        // A null handler yields null. A null methodType throws, and Proxy rejects any type that is
        // not an interface visible from this class's loader.
        if (invocationHandler == null) return null
        return methodType!!.cast(
            Proxy.newProxyInstance(
                AdSdkHelper::class.java.classLoader,
                arrayOf(methodType),
                invocationHandler
            )
        )
    }

    @JvmStatic
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scaleType: Int
    ): Double {
        // Integer sizes are divided as doubles. A zero source width or height gives Infinity, or
        // NaN when the destination is also zero.
        val scaleX = dstWidth.toDouble() / srcWidth
        val scaleY = dstHeight.toDouble() / srcHeight
        // Branch 1 takes the larger ratio and branch 2 the smaller. For example, a 200x100 source
        // into 400x400 gives 2.0 and 4.0, so branch 1 returns 4.0 and branch 2 returns 2.0. Any
        // other mapping throws.
        return when (ScaleWhenMappings.`$EnumSwitchMapping$0`[Hashing.ordinalOf(scaleType)]) {
            1 -> max(scaleX, scaleY)
            2 -> min(scaleX, scaleY)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun appendBuffer(
        chunk: BufferChunk,
        other: BufferSource,
        otherSize: Int
    ): Int {
        // Copies no more than the bytes still unread in other.
        val srcSize = min(other.writePosition - other.readPosition, otherSize)
        // This is the room left between writePosition and limit.
        val currentPos = chunk.limit - chunk.writePosition
        val requestedPos = srcSize
        if (currentPos <= requestedPos) {
            val remainingSpace = chunk.capacity - chunk.limit
            // Room before limit plus the reserve past limit must cover the copy. For example, with
            // capacity 100, limit 90, write 85 and 8 bytes: 5 + 10 is at least 8, and 85 + 8 - 90
            // = 3, so limit grows to 100.
            if (currentPos + remainingSpace < requestedPos) {
                throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
            } else if (chunk.writePosition + requestedPos - chunk.limit > 0) {
                chunk.limit = chunk.capacity
            }
        }
        val sourcePos = other.readPosition
        // Reads from other's old read position and writes at chunk's current write position,
        // before either one moves. The two calls after it then advance both positions by the same
        // count.
        ByteBufferUtils.copyBytes(other.memory, chunk.memory, sourcePos, srcSize, chunk.writePosition)
        other.discardExact(srcSize)
        chunk.commitWritten(srcSize)
        return srcSize
    }
}
