// Stands in for Ktor's io.ktor.util.AttributeKey: a typed key of an attribute map.
package headers

class PluginKey<T : Any>(@JvmField val name: String) {
    override fun toString(): String = "AttributeKey: $name"
}
