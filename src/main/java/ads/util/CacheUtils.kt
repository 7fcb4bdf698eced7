/*
 * Finds and remembers one cache directory for the app, and adds small helpers for HTTP headers,
 * URL schemes, type info, request URLs and file write channels. getCacheDirectory creates the
 * shared CacheConfig on first use and tries external storage before the internal files directory.
 * getWebAppFilePath builds its path on that result. Once config.initialized is set, later calls
 * return the stored directory without searching again.
 */
package ads.util

import android.os.Environment
import app.http.HasHeaderList
import io.ktor.http.URLProtocol as UrlProtocol
import io.ktor.http.takeFrom as setUrlString
import app.reflect.TypeInfo
import cache.CacheConfig
import filestore.FileTruncator
import logging.Logger2
import appcontext.AppContextHolder
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder2
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ByteChannel as m_2
import io.ktor.utils.io.z_2
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

abstract class CacheUtils() {
    companion object {
        var cacheDirPath: String? = null;
        var cacheConfig: CacheConfig? = null;

        var cacheInitialized = false;

        /**
         * initialized is set before the search starts, so a failed search is not retried and later
         * calls return whatever directory holds. The result is null only when neither the external
         * nor the internal directory is usable.
         */
        fun getCacheDirectory(): File? {
            val context = AppContextHolder.context

            if (cacheConfig == null) {
                val newConfig = CacheConfig();
                newConfig.initialized = false;
                newConfig.directory = null;
                newConfig.directoryName = "UnitySplashAdsCache";
                cacheConfig = newConfig;
            }
            val config = cacheConfig!!;

            if (config.initialized) {
                return config.directory as File?;
            }
            config.initialized = true;

            var creationLog: String? = null;

            // External storage is tried only while media is mounted. Otherwise creationLog stays
            // null and the internal fallback below runs.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                var externalFilesDir: File?;
                try {
                    val externalCacheDir = context.externalCacheDir;
                    val directoryName = config.directoryName as String;
                    if (externalCacheDir != null) {
                        externalFilesDir = File(externalCacheDir, directoryName);
                        externalFilesDir.mkdirs();
                        // mkdirs can fail without throwing, so isDirectory decides whether the
                        // external path is kept.
                        if (!externalFilesDir.isDirectory())
                            externalFilesDir = null;
                    } else {
                        externalFilesDir = null;
                    }
                } catch (e: Exception) {
                    Logger2.exception("Creating external cache directory failed", e);
                    externalFilesDir = null;
                }

                if (CacheConfig.isUsable(externalFilesDir)) {
                    // A .nomedia file tells Android's media scanner to skip this folder. If
                    // creating it fails, the failure is logged and the directory is still used.
                    val nomediaFile = File(externalFilesDir, ".nomedia");
                    try {
                        if (nomediaFile.createNewFile()) {
                            Logger2.debug("Successfully created .nomedia file");
                        } else {
                            Logger2.debug("Using existing .nomedia file");
                        }
                    } catch (e: Exception) {
                        Logger2.exception("Failed to create .nomedia file", e);
                    }
                    config.directory = externalFilesDir;
                    // creationLog also acts as the success flag: a non-null value means a
                    // directory was chosen, so the internal fallback is skipped.
                    creationLog =
                        "Unity Ads is using external cache directory: " + externalFilesDir!!.getAbsolutePath();
                }
            } else {
                Logger2.debug("External media not mounted");
            }

            // If cache directory is not yet initialized, use internal file directory instead.
            if (creationLog == null) {
                val internalFilesDir = context.filesDir;
                if (CacheConfig.isUsable(internalFilesDir)) {
                    config.directory = internalFilesDir;
                    creationLog =
                        "Unity Ads is using internal cache directory: " + internalFilesDir.getAbsolutePath();
                } else {
                    Logger2.error("Unity Ads failed to initialize cache directory");
                    return null;
                }
            }

            Logger2.debug(creationLog);

            return config.directory as File?
        }

        @JvmStatic
        fun getWebAppFilePath () : String {
            // Appends a fixed file name to the resolved cache directory, so every call gives the
            // same path once the directory is fixed.
            return getCacheDirectory()!!.absolutePath + "/UnitySplashAdsWebApp.html"
        }

        fun HasHeaderList.headers(block: (Any?) -> Unit) {
            block(headers)
        }

        fun UrlProtocol.isSecure(): Boolean {
            // Only the exact, case-sensitive names https and wss count as secure.
            return name == "https" || name == "wss"
        }

        fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, type: KType?): TypeInfo {
            // Reorders the arguments to match the TypeInfo constructor, which takes the class
            // first.
            return TypeInfo(kClass, reifiedType, type)
        }

        fun RequestBuilder2.url(urlString: String) {
            url.setUrlString(urlString)
        }

        // Opens a channel whose written bytes are stored in the file.
        fun File.writeChannel(): ByteWriteChannel {
            // GlobalScope keeps the writer from being cancelled along with the caller's scope.
            // Dispatchers.IO keeps blocking file writes off the caller's thread.
            val coroutineContext: CoroutineContext = CoroutineName("file-writer") + Dispatchers.IO
            return z_2.a(GlobalScope, coroutineContext, m_2(true), true, FileTruncator(this, null)).u
        }
    }
}
