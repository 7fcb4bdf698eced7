package app.cache

/** The converter DefinitionSubmitter asks for what a definition maps to; nothing is stored in it. */
class MapStore {
    private val entries = HashMap<Any?, Any?>()

    fun lookup(key: Any?): Any? = entries[key]
}
