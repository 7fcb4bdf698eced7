/*
 * Passes the "data" entry of a parsed map to the callback, cast to Map when kind is 0 and to List
 * otherwise; the cast throws if the entry is missing or has the other shape.
 */
package app.wallpaper4

class DataDelivery(
    private val callback: (Any) -> Unit,
    private val data: Map<*, *>,
    private val kind: Int
) {
    fun deliver() {
        when (kind) {
            0 -> {
                val rawData = data["data"] as Map<*, *>
                callback(rawData)
            }
            else -> {
                val dataList = data["data"] as List<*>
                callback(dataList)
            }
        }
    }
}
