// Stands in for the Ktor HTTP client's Headers/StringValues as the app's copy names it: only the members its header map overrides.
package headers

interface Headers : Headers2 {
    fun names(): Set<String>
    fun get(name: String): String?
    fun getAll(name: String): List<String>?
    fun isStrict(): Boolean
    fun forEach(body: (String, List<String>) -> Unit)
    override fun entries(): Set<Map.Entry<String, List<String>>>
    fun isEmpty(): Boolean
}
