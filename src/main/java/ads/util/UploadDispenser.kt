/*
 * Sends queued outgoing messages to Google Cloud Pub/Sub and removes them from the local event
 * table according to the outcome. It also holds a few unrelated helpers for flows, reflection,
 * wallpaper preferences and request copying. The upload entry points split a holder's messages by
 * topic and then by attribute key. Each group either goes straight to publishToPubSub, or first
 * passes through buildGzipEncryptedMessages, which packs messages sharing an attribute map into
 * one compressed, encrypted, Base64 payload. Callers read the resulting UploadResult: its success
 * flag leads them to delete the sent rows, and its retry flag leads them to delete only expired
 * rows.
 */
package ads.util

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import auth.AuthTokenManager
import com.wave.helper.MultiprocessPreferences
import storage.EventDatabaseHelper
import errors.ReflectionException
import io.ktor.utils.io.tryCopyException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import app.http.ContextHolder as DataHolder
import links.LinkBuilder
import outbox.OutgoingMessage
import network.HttpResponse
import org.json.JSONArray
import org.json.JSONObject
import crypto.Base64Util
import pubsub.ConfigProvider
import crypto.CryptoUtils
import pubsub.PubSubConfig
import app.media2.AdCallback
import app.media2.MediaUtils
import app.media2.OtMessageStore
import upload.UploadResult
import app.wallpaper3.UnityWallpaper
import app.wallpaper3.WallpaperDbHelper
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object UploadDispenser {

    /**
     * Produces the Pub/Sub publish body, shaped as {"messages":[{"attributes":{...},"data":...}]},
     * and leaves attribute entries with an empty key out of it. A null list yields an empty
     * string. A null element makes the !! throw, and the catch also turns that into an empty
     * string, so the whole batch is dropped.
     */
    fun buildJsonPayload(messages: List<OutgoingMessage?>?): String {
        if (messages == null) {
            return ""
        }
        return try {
            val root = JSONObject()
            val array = JSONArray()
            for (message in messages) {
                val obj = JSONObject()
                val attrs = message!!.attributes
                if (attrs != null) {
                    val attrsObj = JSONObject()
                    for (entry in attrs.entries) {
                        if (!TextUtils.isEmpty(entry.key)) {
                            attrsObj.put(entry.key, entry.value)
                        }
                    }
                    obj.put("attributes", attrsObj)
                }
                obj.put("data", message.data)
                array.put(obj)
            }
            root.put("messages", array)
            root.toString()
        } catch (t: Exception) {
            ""
        }
    }

    /**
     * For each topic and attribute-key group, first sends the members with status 1 as compressed,
     * encrypted bundles. It removes those from the group, then sends the rest unencrypted. Any
     * throwable is swallowed, so one bad group stops the remaining groups silently.
     */
    fun uploadGroupedFiltered(holder: DataHolder) {
        try {
            val topicMap = groupByTopic(holder.messages as ArrayList<OutgoingMessage>)
            for ((key, value) in topicMap) {
                if (value.isNotEmpty()) {
                    val attrMap = groupByAttribute(value)
                    for ((key1, value1) in attrMap) {
                        if (value1.isNotEmpty()) {
                            val filtered = uploadFilteredAndDelete(key, key1, value1)
                            // Without this removal the status-1 messages would be published a
                            // second time in plain form by the next call.
                            value1.removeAll(filtered)
                            uploadAndDelete(key, key1, value1)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Publishes the packed form of the list, but deletes rows by the ids of the original list. The
     * packed messages carry -1 as their first constructor argument, so the originals are the only
     * link back to the table.
     */
    fun uploadGzipAndDelete(s: String?, s1: String?, list: List<OutgoingMessage>) {
        if (list.isNotEmpty()) {
            val built = buildGzipEncryptedMessages(list)
            val result = publishToPubSub(s, s1, built)
            var deleted = 0
            AppLog.d("UploaderDispense", "uploadGzipEncryptData success:" + result.success)
            if (result.success) {
                val messageStore = OtMessageStore.getInstance()
                val db = messageStore.target as EventDatabaseHelper
                // Holding the helper's lock keeps the delete, the row count and the dbChanged
                // update in one step against other users of the same helper.
                synchronized(db) {
                    if (list.isNotEmpty()) {
                        try {
                            val writableDatabase = db.writableDatabase
                            // The capacity is a size estimate taken from the first id's width. For
                            // example, id 42 with 3 messages gives (2+1)*3+16 = 25 chars, enough
                            // for "_id in (42,57,63)". Longer later ids just make the builder
                            // grow.
                            val builder = StringBuilder((list[0].id.toString().length + 1) * list.size + 16)
                            builder.append("_id").append(" in (").append(list[0].id)
                            for (i in 1 until list.size) {
                                builder.append(",").append(list[i].id)
                            }
                            val deletedCount = writableDatabase.delete(
                                "othbpubsub",
                                builder.append(")").toString(),
                                null
                            )
                            AppLog.d("MessageOTManager", "*** *** deleted events count $deletedCount")
                            val remaining = DatabaseUtils.queryNumEntries(
                                (OtMessageStore.getInstance().target as EventDatabaseHelper).readableDatabase,
                                "othbpubsub"
                            )
                            synchronized(messageStore) {
                                // The flag is set true only when the table is now empty, and false
                                // while any row remains.
                                OtMessageStore.dbChanged = remaining == 0L
                            }
                            AppLog.d("MessageOTManager", "after delete DB record remains=$remaining")
                            deleted = deletedCount
                        } catch (e: Exception) {
                            AppLog.w("MessageOTManager", "e=$e")
                        }
                    }
                    Unit
                }
                AppLog.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            } else if (result.retry) {
                // Only messages older than one day are dropped
                val messageStore = OtMessageStore.getInstance()
                val db = messageStore.target as EventDatabaseHelper
                synchronized(db) {
                    if (list.isNotEmpty()) {
                        try {
                            val writableDatabase = db.writableDatabase
                            val builder = StringBuilder((list[0].id.toString().length + 1) * list.size + 16)
                            builder.append("_id").append(" in (")
                            val size = list.size
                            var hasOldMessages = false
                            for (i in 0 until size) {
                                val msgTime = list[i].timestamp
                                // abs makes timestamps lying a day or more in the future count as
                                // old too. For example, an age of 90,000,000 ms qualifies and
                                // 80,000,000 ms does not.
                                if (abs(System.currentTimeMillis() - msgTime) >= 86400000L) {
                                    if (hasOldMessages) {
                                        builder.append(",")
                                    }
                                    builder.append(list[i].id)
                                    hasOldMessages = true
                                }
                            }
                            builder.append(")")
                            // When no message is old enough the clause would read "_id in ()", so
                            // the delete is skipped entirely.
                            if (hasOldMessages) {
                                AppLog.d(
                                    "MessageOTManager",
                                    "*** *** deleted events sb id $builder"
                                )
                                val deletedCount = writableDatabase.delete("othbpubsub", builder.toString(), null)
                                AppLog.d("MessageOTManager", "*** *** deleted events count $deletedCount")
                                val remaining = DatabaseUtils.queryNumEntries(
                                    (OtMessageStore.getInstance().target as EventDatabaseHelper).readableDatabase,
                                    "othbpubsub"
                                )
                                synchronized(messageStore) {
                                    OtMessageStore.dbChanged = remaining == 0L
                                }
                                AppLog.d("MessageOTManager", "after delete DB record remains=$remaining")
                                deleted = deletedCount
                            }
                        } catch (e: Exception) {
                            AppLog.w("MessageOTManager", "e=$e")
                        }
                    }
                    Unit
                }
                AppLog.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            }
        }
    }

    /**
     * Returns the gzip bytes of the string in the platform default charset. A null input or a
     * stream failure is logged and gives null instead of throwing.
     */
    fun gzipCompress(input: String?): ByteArray? {
        var baos: ByteArrayOutputStream? = null
        var zipStream: GZIPOutputStream? = null
        var result: ByteArray? = null
        try {
            val bytes = input!!.toByteArray()
            baos = ByteArrayOutputStream(bytes.size)
            zipStream = GZIPOutputStream(baos)
            zipStream.write(input.toByteArray())
            // finish() writes the gzip trailer, which must happen before the buffer is read or the
            // data would be truncated.
            zipStream.finish()
            result = baos.toByteArray()
        } catch (e: Exception) {
            AppLog.w("UploaderDispense", " zipData failed! $e")
        } finally {
            BitmapUtils.closeQuietly(baos)
            BitmapUtils.closeQuietly(zipStream)
        }
        return result
    }

    // Throws a copy of the exception when one can be made, else the exception itself
    fun rethrowCopy(exception: Throwable) {
        var copy: Throwable? = null
        try {
            copy = tryCopyException(exception, exception)
        } catch (t: Throwable) {
        }
        throw copy ?: exception
    }

    /**
     * Returns the status-1 messages it picked out, whether or not their upload worked. The caller
     * then excludes them from the plain upload.
     */
    fun uploadFilteredAndDelete(
        s: String?,
        s1: String?,
        list: List<OutgoingMessage?>
    ): ArrayList<OutgoingMessage> {
        val pending = ArrayList<OutgoingMessage>()
        for (message in list) {
            if (message != null && message.status == 1) {
                pending.add(message)
            }
        }
        if (pending.isNotEmpty()) {
            val built = buildGzipEncryptedMessages(pending)
            val result = publishToPubSub(s, s1, built)
            val success = result.success
            AppLog.d("UploaderDispense", "uploadGzipEncryptData success:$success")
            if (success) {
                // Deletion is based on the original message list, not on the packed messages that
                // were sent.
                val deleted = OtMessageStore.getInstance().deleteMessages(pending)
                AppLog.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            } else if (result.retry) {
                val deleted = OtMessageStore.getInstance().deleteExpiredMessages(pending)
                AppLog.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            }
        }
        return pending
    }

    /**
     * Returns null when the list is empty or either config key is empty. Otherwise it returns one
     * packed message per distinct attribute map, possibly an empty list if every message lacks
     * attributes. If an error is hit midway, the bundles built so far are still returned.
     */
    fun buildGzipEncryptedMessages(messages: List<OutgoingMessage>): ArrayList<OutgoingMessage>? {
        if (messages.isEmpty()) {
            AppLog.d("UploaderDispense", "messages is empty, return null")
            return null
        }
        // The grouping is keyed by map equality, so two messages whose attributes are both {a=1}
        // end up in one JSON array.
        val grouped = HashMap<MutableMap<String, String>, JSONArray>()
        val result = ArrayList<OutgoingMessage>()
        val config = PubSubConfig.json
        val pubSubConfig = ConfigProvider.config
        // Index 1 of the configured keys is sent as the pub_sid attribute, and index 0 is
        // Base64-decoded into the encryption key.
        val topicKey = pubSubConfig.keys()[1]
        val encKey = pubSubConfig.keys()[0]
        if (!TextUtils.isEmpty(topicKey) && !TextUtils.isEmpty(encKey)) {
            try {
                // Messages sharing the same attributes are packed into one compressed, encrypted message
                for (message in messages) {
                    val attrs = message.attributes ?: continue
                    var array = grouped[attrs]
                    if (array == null) {
                        array = JSONArray()
                        grouped[attrs] = array
                    }
                    array.put(message.data)
                }
                for ((attrs, data) in grouped) {
                    // These two entries are written into the original messages' attribute maps,
                    // which are the keys of this map, so the originals carry them afterwards.
                    attrs["pub_gzipencrypt"] = "true"
                    attrs["pub_sid"] = topicKey
                    AppLog.d("UploaderDispense", "zip before : " + data.toString().length)

                    val compressed = gzipCompress(data.toString())
                    // A null from gzipCompress makes this !! throw. The catch below then ends the
                    // loop, leaving only the bundles already added.
                    AppLog.d("UploaderDispense", "zip after : " + compressed!!.size)
                    val encrypted = CryptoUtils.encrypt(
                        compressed,
                        Base64Util.decode(encKey)
                    )
                    val encoded = Base64Util.encode(encrypted)
                    result.add(OutgoingMessage(-1L, null, null, encoded, attrs, 1, -1L))
                }
            } catch (t: Exception) {
                AppLog.d("UploaderDispense", "sortByAttribute error: " + t.message)
            }
            return result
        }
        return null
    }

    /**
     * conflate keeps only the newest value when the collector lags, and distinctUntilChanged drops
     * consecutive equal values. flowOn runs those upstream steps on the main dispatcher.
     */
    fun <T> flowOnMain(upstream: Flow<T>): Flow<T> {
        return upstream
            .conflate()
            .distinctUntilChanged()
            .flowOn(Dispatchers.Main)
    }

    /**
     * Works like uploadGroupedFiltered, except every group is sent packed and encrypted, and
     * deletion happens inline under the helper's lock.
     */
    fun uploadGroupedGzip(holder: DataHolder) {
        try {
            val topicMap = groupByTopic(holder.messages as ArrayList<OutgoingMessage>)
            for ((key, value) in topicMap) {
                if (value.isNotEmpty()) {
                    val attrMap = groupByAttribute(value)
                    for ((key1, value1) in attrMap) {
                        if (value1.isNotEmpty()) {
                            uploadGzipAndDelete(key, key1, value1)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Keeps insertion order within each bucket and allows a null topic as its own key.
     * groupByAttribute does the same for attributeKey.
     */
    fun groupByTopic(messages: ArrayList<OutgoingMessage>): HashMap<String?, ArrayList<OutgoingMessage>> {
        val map = HashMap<String?, ArrayList<OutgoingMessage>>()
        for (message in messages) {
            val topic = message.topic
            var list = map[topic]
            if (list == null) {
                list = ArrayList()
                map[topic] = list
            }
            list.add(message)
        }
        return map
    }

    /**
     * Sends the messages unpacked. A success deletes them all, and a retry result deletes only the
     * expired ones.
     */
    fun uploadAndDelete(topic: String?, attrKey: String?, messages: List<OutgoingMessage>) {
        if (messages.isNotEmpty()) {
            val result = publishToPubSub(topic, attrKey, messages)
            val success = result.success
            AppLog.d("UploaderDispense", "uploadData success:$success")
            if (success) {
                val deleted = OtMessageStore.getInstance().deleteMessages(messages)
                AppLog.d("UploaderDispense", "upload deleted:$deleted")
            } else if (result.retry) {
                val deleted = OtMessageStore.getInstance().deleteExpiredMessages(messages)
                AppLog.d("UploaderDispense", "upload deleted:$deleted")
            }
        }
    }

    fun groupByAttribute(messages: List<OutgoingMessage>): HashMap<String?, ArrayList<OutgoingMessage>> {
        val map = HashMap<String?, ArrayList<OutgoingMessage>>()
        for (message in messages) {
            val attrKey = message.attributeKey
            var list = map[attrKey]
            if (list == null) {
                list = ArrayList()
                map[attrKey] = list
            }
            list.add(message)
        }
        return map
    }

    /**
     * The first argument fills the projects segment of the URL and keys the token lookup, and the
     * second fills the topic segment. A 200 gives UploadResult(true, false). A 404 whose status is
     * NOT_FOUND and whose body names the project or topic gives UploadResult(false, true). Every
     * other reply, a null response, missing input or an exception gives UploadResult(false,
     * false).
     */
    fun publishToPubSub(
        projectId: String?,
        topic: String?,
        messages: List<OutgoingMessage?>?
    ): UploadResult {
        try {
            if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(topic) ||
                messages == null || messages.isEmpty()
            ) {
                return UploadResult(false, false)
            }
            val token = AuthTokenManager.getInstance().getToken(projectId)
            if (TextUtils.isEmpty(token)) {
                return UploadResult(false, false)
            }
            val url = "https://pubsub.googleapis.com/v1/projects/$projectId/topics/$topic:publish"
            val response: HttpResponse? = HttpClient.post(url, buildJsonPayload(messages), token)
            if (response != null) {
                val code = response.code
                val body = response.message
                // On 401 the cached token for this project is dropped, so the next call fetches a
                // new one. This call still reports a plain failure.
                if (code == 401) {
                    AuthTokenManager.getInstance().invalidate(projectId)
                } else if (code == 404) {
                    if ("NOT_FOUND" == response.status &&
                        !TextUtils.isEmpty(body) && body != null &&
                        (body.contains(projectId!!) || body.contains(topic!!))
                    ) {
                        return UploadResult(false, true)
                    }
                } else if (code == 200) {
                    return UploadResult(true, false)
                }
            }
            return UploadResult(false, false)
        } catch (t: Exception) {
            AppLog.e("UploaderDispense", "Exception while uploading ", t)
            return UploadResult(false, false)
        }
    }

    /**
     * Both reflection failures are rethrown as ReflectionException with the class name, keeping
     * the cause.
     */
    @Throws(ReflectionException::class)
    fun findConstructor(clazz: Class<*>, vararg paramTypes: Class<*>): AdCallback {
        return try {
            val constructor = clazz.getDeclaredConstructor(*paramTypes)
            AdCallback(constructor, 6)
        } catch (e: SecurityException) {
            throw ReflectionException("Security violation while getting constructor for class: " + clazz.name, e)
        } catch (e: NoSuchMethodException) {
            throw ReflectionException("Constructor not found for class: " + clazz.name, e)
        }
    }

    /**
     * Writes the wallpaper's directory path and its name as two separate preference edits, each
     * applied on its own. A reader between the two applies can see the new path with the old name.
     */
    fun saveWallpaperPreview(context: Context?, wallpaper: UnityWallpaper) {
        val absolutePath = wallpaper.dir.absolutePath
        val pathEditor = MultiprocessPreferences.getInstance(context).edit()
        (pathEditor.values as ContentValues).put("pref_key_unity_wallpaper_preview_path", absolutePath)
        pathEditor.apply()
        val shortName = wallpaper.name
        val nameEditor = MultiprocessPreferences.getInstance(context).edit()
        (nameEditor.values as ContentValues).put("pref_key_unity_wallpaper_preview_shortname", shortName)
        nameEditor.apply()
        logDebug(
            "UserSettings",
            "saveUnityWallpaperPreviewShortName " + shortName
        )
        logDebug(
            "saveUnityPreviewWallpaper",
            "shortname " + wallpaper.name
        )
    }

    /**
     * Opens a fresh helper for each write and closes it afterwards, storing one key/value row in
     * the prefs table.
     */
    fun savePref(context: Context?, key: String?, value: String?) {
        val helper: SQLiteOpenHelper = WallpaperDbHelper(context)
        val db = helper.writableDatabase
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        db.insertWithOnConflict("prefs", null, values, 5)
        helper.close()
    }

    /**
     * Copies every part of the source link into the target. The parameters go into a new map from
     * HttpClient.newParameters, so the target does not share the source's map object. The target's
     * holder wraps that same new map.
     */
    fun copyRequest(target: LinkBuilder, url: LinkBuilder) {
        target.protocol = url.protocol
        target.setHost(url.host)
        target.port = url.port
        target.setPathSegments(url.pathSegments)
        target.query = url.query
        target.fragment = url.fragment
        val params = HttpClient.newParameters()
        MediaUtils.run { params.putAll(url.parameters) }
        target.parameters = params
        target.holder = DataHolder(params)
        target.userInfo = url.userInfo
        target.credentials = url.credentials
    }
}
