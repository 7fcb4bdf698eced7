package ads.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** App-wide helpers; the OT pub-sub store keeps event attributes as serialized maps. */
object AppContext {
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
}
