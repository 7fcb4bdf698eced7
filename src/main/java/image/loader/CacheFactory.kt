/*
 * Builds image-loader caches on demand. The memory path reads MemoryCacheConfig, picks a listener,
 * sizes a BoundedCache as a fraction of the app's memory class, and wraps the chosen policy with
 * the listener in a CombinedCache. The disk path creates one disk cache under a lock, stores it in
 * DiskCacheHolder, and returns that same instance on every later call.
 */
package image.loader

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.pag.AdDisplayCallback
import com.smaato.sdk.core.remoteconfig.global.e
import com.smaato.sdk.core.remoteconfig.publisher.b_2
import com.unity3d.scar.adapter.common.a_2
import coil.disk.DiskCache.Builder as DiskCacheBuilder
import okio.FileSystem as FileStorage
import okio.Path.Companion.toOkioPath
import kotlinx.coroutines.Dispatchers
import memcache.BoundedCache
import memcache.CombinedCache
import memcache.MemoryCacheConfig
import utils.DiskCacheHolder

// kind 0 builds the memory cache, any other kind returns the shared disk cache
class CacheFactory(private val contextHolder: b_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val context = contextHolder.context as Context
                val configData = MemoryCacheConfig(context)
                // The listener choice depends only on whether the config enables the secondary
                // store.
                val listener = if (configData.secondaryStoreEnabled) a_2(4) else AdDisplayCallback()
                val policy = if (configData.boundedCacheEnabled) {
                    val cacheRatio = configData.sizeRatio
                    // For example, a ratio of 0.25 with a memory class of 256 MB gives 0.25 × 256
                    // × 1048576 = 67108864 bytes.
                    val maxSizeBytes = if (cacheRatio > 0.0) {
                        // Fallback memory class in MB when the lookup fails
                        var memoryClass = 256
                        try {
                            val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                            // Apps that request a large heap are sized from largeMemoryClass
                            // instead of memoryClass.
                            memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                manager.largeMemoryClass
                            } else {
                                manager.memoryClass
                            }
                        } catch (ignored: Exception) {
                        }
                        (cacheRatio * memoryClass * 1024.0 * 1024.0).toInt()
                    } else {
                        0
                    }
                    // A ratio of zero or less gives 0 bytes, so the same fallback is used as when
                    // bounding is disabled.
                    if (maxSizeBytes > 0) {
                        BoundedCache(maxSizeBytes, listener)
                    } else {
                        e(listener, 15)
                    }
                } else {
                    e(listener, 15)
                }
                CombinedCache(policy, listener)
            }
            else -> {
                val context = contextHolder.context as Context
                // The lock makes concurrent first calls create only one disk cache, which every
                // factory then shares.
                synchronized(DiskCacheHolder) {
                    var instance = DiskCacheHolder.instance
                    if (instance == null) {
                        val builder = DiskCacheBuilder()
                        val fs = FileStorage.SYSTEM
                        builder.fileSystem(fs)
                        // The cache gets 2% of the directory's available space, clamped between 10
                        // MiB and 250 MiB by the next two lines.
                        builder.maxSizePercent(0.02)
                        builder.minimumMaxSizeBytes(10485760L)
                        builder.maximumMaxSizeBytes(262144000L)
                        val dispatcher = Dispatchers.IO
                        builder.cleanupDispatcher(dispatcher)
                        val cacheDir = context.cacheDir
                        // The cache directory is created first so that the image_cache
                        // subdirectory can be placed under it.
                        cacheDir.mkdirs()
                        val directory = cacheDir.resolve("image_cache")
                        val path = directory.toOkioPath()
                        builder.directory(path)
                        instance = builder.build()
                        DiskCacheHolder.instance = instance
                    }
                    instance
                }
            }
        }
    }
}
