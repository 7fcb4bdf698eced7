package home

import kotlinx.coroutines.CoroutineScope

/** Loads the weather icon at [url] into [fragment]. */
class CallbackDispatch(val url: String, val fragment: HomeDesktopFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SvgBitmapLoader(url, fragment).load()
    }
}
