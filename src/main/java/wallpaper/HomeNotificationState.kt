/*
 * Holds a data string and a package name; toString prints an event label.
 */
package wallpaper

data class HomeNotificationState(
    val data: String,
    val packageName: String
) {
    override fun toString(): String {
        return "LauncherHomeNotificationStateEvent(data=$data, packageName=$packageName)"
    }
}
