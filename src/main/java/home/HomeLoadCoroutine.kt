/*
 * Calls the fragment's refreshWeather when run as a coroutine block.
 */
package home

import kotlinx.coroutines.CoroutineScope

class HomeLoadCoroutine(val fragment: HomeDesktopFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshWeather()
    }
}
