/*
 * Wraps a no-argument lambda so callers can run it later through perform.
 */
package app.wallpaper4

class InvokeAction(private val action: () -> Unit) {
    fun perform() {
        action()
    }
}
