// Stands in for the Ktor HTTP client's case-insensitive values map (io.ktor.util.CaseInsensitiveMap) as the app's copy names it.
package headers

import java.util.TreeMap

class ValuesMap<V> : TreeMap<String, V>(String.CASE_INSENSITIVE_ORDER)
