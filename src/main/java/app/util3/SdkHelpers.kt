/*
 * Collects loosely related helpers around one shared piece of state. The shared state is prefs and
 * prefsEditor, which initPrefs creates once from DeviceUtils.getSafeContext, so DeviceUtils.init
 * must run first. The other helpers resolve one image loader lazily, drain the Room events table
 * page by page, turn a Base64 public key and bytes into Base64 ciphertext, and hand URL lists to
 * the controller and its coroutine scope. getWindowListeners keeps one weakly cached callback
 * wrapper per window under TouchTarget.lock.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.media.ChunkedMediaDownloader
import cn.thinkingdata.core.utils.Base64Coder
import cn.thinkingdata.core.utils.TDLog
import cn.thinkingdata.core.utils.Base64Coder as KeyDecoder
import com.moloco.sdk.acm.db.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.launch
import org.json.JSONObject
import replay.TouchTarget

object SdkHelpers {
    @JvmField var prefs: SharedPreferences? = null
    /**
     * One editor is shared by all putString calls, and its being non-null is what marks the
     * preferences as initialized.
     */
    var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Only the model and the modifier are forwarded; transform, state callback, alignment,
     * scaling, alpha, color filter and filter quality always use fixed values.
     */
    @Composable
    fun renderAsyncImage(
        model: Any?,
        modifier: Modifier,
        transform: Function1<*, *>?,
        onState: Function1<*, *>?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: FilterQuality
    ) {
        // Falls back to the shared singleton loader when none is provided by the composition.
        val imageLoader: r.k_2 = s.x_2.a.current ?: run {
            val context = LocalContext.current
            // Double-checked: r.a_2.b is tested without a lock and again while holding r.a_2.a, so
            // concurrent first calls build only one loader through ke.d_2.e.
            r.a_2.b ?: synchronized(r.a_2.a) {
                r.a_2.b ?: run {
                    // The application context is read but not used.
                    context.applicationContext
                    ke.d_2.e(context).also { r.a_2.b = it }
                }
            }
        }
        xd.b_2.a(
            model,
            imageLoader,
            modifier,
            s.p_2.I,
            null,
            Alignment.Center,
            ContentScale.Fit,
            1.0f,
            null,
            DrawScope.DefaultFilterQuality
        )
    }




    /**
     * Reads the events table in batches of 900 rows and runs a write transaction with the ids
     * of each batch. Once no events are left, a final write transaction is run and all events
     * read are returned as one list.
     */
    suspend fun drainEventBatches(db: j_2): List<com.moloco.sdk.acm.db.c> {
        val eventResult = mutableListOf<com.moloco.sdk.acm.db.c>()
        while (true) {
            // Each pass rereads from the start of the table with LIMIT 900, so the loop ends only
            // when a read finds no rows. It therefore depends on each batch's write changing what
            // the next SELECT returns.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM events LIMIT 900", 0)
            val database = db.a
            database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(database, query, false, null)
            val firstBatch = try {
                // A missing column throws IllegalArgumentException before any row is read; the
                // finally block still frees the cursor and the query.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
                val eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType")
                val dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data")
                val tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags")
                val batch = ArrayList<com.moloco.sdk.acm.db.c>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val timestamp = cursor.getLong(timestampIndex)
                    val eventTypeString = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                    // eventType must be non-null and a valid constant name. The !! throws on null
                    // and valueOf throws IllegalArgumentException on an unknown name; either one
                    // aborts the whole read.
                    val eventType = com.moloco.sdk.acm.db.d_2.valueOf(eventTypeString!!)
                    val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                    val tagsString = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                    // Tags are stored comma-joined: "" gives an empty list and "a,b" gives [a, b].
                    // A null column throws on the !!.
                    val tags = if (tagsString!!.isEmpty()) emptyList() else tagsString.split(",")
                    batch.add(com.moloco.sdk.acm.db.c(id, name, timestamp, eventType, data, tags))
                }
                batch
            } finally {
                cursor.close()
                query.release()
            }
            // An empty read ends the loop, after one more write transaction built with db and 0.
            if (firstBatch.isEmpty()) {
                CoroutinesRoom.execute(database, true, com.moloco.sdk.acm.db.h_2(db, 0))
                break
            }
            val ids = firstBatch.map { it.a }
            CoroutinesRoom.execute(database, true, com.moloco.sdk.acm.db.i_2(db, ids, 0))
            eventResult.addAll(firstBatch)
        }
        return eventResult
    }

    fun rsaEncrypt(publicKey: String?, encryptContent: ByteArray?): String? {
        if (TextUtils.isEmpty(publicKey)) {
            TDLog.i("ThinkingAnalytics.TAEncryptUtils", "PublicKey is null.")
            return null
        }
        return try {
            // The key must be Base64 text of an X.509 SubjectPublicKeyInfo encoding, since
            // X509EncodedKeySpec expects that form.
            val decode: ByteArray = KeyDecoder.decode(publicKey)
            val x509KeySpec = X509EncodedKeySpec(decode)
            val keyFactory = KeyFactory.getInstance("RSA")
            val generatePublic = keyFactory.generatePublic(x509KeySpec)
            // PKCS#1 v1.5 padding caps the plaintext at the key size minus 11 bytes. A 2048-bit
            // key therefore accepts at most 256 - 11 = 245 bytes, and longer content throws in
            // doFinal.
            val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, generatePublic)
            val doFinal = cipher.doFinal(encryptContent)
            String(Base64Coder.encode(doFinal))
        } catch (e: Exception) {
            TDLog.d("ThinkingAnalytics.TAEncryptUtils", "AES Encryption Fail:" + e.message)
            null
        }
    }



    /**
     * Forwards the URLs and the optional model to mApiController.a, with its last two arguments
     * set to null.
     */
    fun dispatchUrls(
        mApiController: o2_2,
        urls: List<String>,
        vastModel: e0_2? = null
    ) {
        mApiController.a(
            urls,
            vastModel,
            null,
            null
        )
    }

    fun launchClickUrls(
        mApiController: o2_2,
        urls: List<String>,
        renderedButtons: ArrayList<List<Int>>,
        customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
        lastClickPosition: g
    ) {
        if (urls.isNotEmpty()) {
            val clickJob = n2_2(
                urls,
                customUserEventBuilderService,
                lastClickPosition,
                mApiController,
                renderedButtons,
                null,
                null,
                null,
                null
            )
            // launch returns at once and the n2_2 block runs later on the controller's scope b.
            // The clicks may not have been sent when this function returns.
            mApiController.b.launch(block = clickJob)
        }
    }

    /** [launchClickUrls] under the name RenderSession calls it by. */
    @Suppress("UNCHECKED_CAST")
    fun dispatchPending(a: o2_2, urls: List<*>, buttons: ArrayList<List<Int>>, service: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2, position: g) =
        launchClickUrls(a, urls as List<String>, buttons, service, position)


    fun isEncryptedPayload(json: JSONObject?): Boolean {
        if (json == null) return false
        // Requires exactly these three keys. {ekey, pkv, payload} gives true, while adding a
        // fourth key or dropping one gives false; the values are not inspected.
        return json.length() == 3 &&
                json.has("ekey") &&
                json.has("pkv") &&
                json.has("payload")
    }

    @JvmStatic fun init() = initPrefs()

    fun initPrefs() {
        if (prefsEditor != null) return
        synchronized(SdkHelpers::class.java) {
            if (prefsEditor != null) {
                return
            }
            // The file is stored wherever getSafeContext points at this moment. If the user is
            // still locked, that is device-protected storage, and the choice lasts for the process
            // because the editor is never recreated.
            prefs = DeviceUtils.getSafeContext().getSharedPreferences("one_track_pub_sub", Context.MODE_PRIVATE)
            prefsEditor = prefs?.edit()
        }
    }

    @JvmStatic fun putString(key: String?, value: String?) {
        initPrefs()
        // apply updates memory at once and writes to disk asynchronously; a null value removes the
        // key.
        prefsEditor!!.putString(key, value).apply()
    }


    fun getWindowListeners(window: Window): ChunkedMediaDownloader {
        synchronized(TouchTarget.lock) {
            val cache = TouchTarget.cache
            // A cleared weak reference counts as absent, so the window is wrapped again.
            val existing = cache[window]?.get()
            if (existing == null) {
                val callback = window.callback
                // Without a callback to wrap, a fresh instance is returned and nothing is cached.
                return if (callback == null) {
                    ChunkedMediaDownloader(6)
                } else {
                    val wrapper = TouchTarget(callback)
                    // The window holds the wrapper strongly as its callback, so the weak cache
                    // entry lasts as long as that callback stays installed.
                    window.callback = wrapper
                    cache[window] = WeakReference(wrapper)
                    wrapper.listeners
                }
            }
            // Repeated calls for the same window return the same listeners object.
            return existing.listeners
        }
    }

}

// Room's DBUtil and CursorUtil are Kotlin file facades, which Kotlin callers reach only through
// their functions; these name them as the calls above do.
private object DBUtil {
    fun query(db: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean, signal: android.os.CancellationSignal?) =
        androidx.room.util.query(db, query, maybeCopy, signal)
}

private object CursorUtil {
    fun getColumnIndexOrThrow(cursor: android.database.Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
