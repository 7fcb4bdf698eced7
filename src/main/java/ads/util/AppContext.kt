package ads.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** App-wide helpers; the OT pub-sub store keeps event attributes as serialized maps. */
object AppContext {
    /** The layer editor's settings (ParallaxInputHandler). */
    @JvmField
    val settings = EditorSettings()

    /** How strongly a pinch scales the picked layer; 1 is the plain rate. */
    class EditorSettings {
        @JvmField
        var zoomSensitivity = 1.0f
    }

    /** The map as Java-serialized bytes; null for a null map. */
    @JvmStatic
    fun serialize(map: Map<*, *>?): ByteArray? {
        if (map == null) return null
        val out = ByteArrayOutputStream()
        ObjectOutputStream(out).use { it.writeObject(map) }
        return out.toByteArray()
    }

    /** The object read back from [serialize]'s bytes; null for null bytes. */
    @JvmStatic
    fun deserialize(bytes: ByteArray?): Any? {
        if (bytes == null) return null
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }

    /** The attributes of a pub-sub event as a JSON object's text; null for a null map. */
    @JvmStatic
    fun toJson(map: Map<*, *>?): String? = map?.let { org.json.JSONObject(it).toString() }

    /** The attributes of a cached pub-sub event: a JSON object's keys and string values; empty when blank or not JSON. */
    @JvmStatic
    fun parseAttributes(json: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        try {
            val obj = org.json.JSONObject(json ?: return map)
            obj.keys().forEach { map[it] = obj.optString(it) }
        } catch (e: org.json.JSONException) {
        }
        return map
    }
}
