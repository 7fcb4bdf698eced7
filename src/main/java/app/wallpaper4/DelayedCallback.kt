/*
 * A coroutine step that calls the stored action with its path and a true flag.
 */
package app.wallpaper4

import kotlinx.coroutines.CoroutineScope

class DelayedCallback(val action: (String, Boolean) -> Unit, val path: String, val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke(path, true)
    }
}
