package app.home

import kotlinx.coroutines.CoroutineScope

/** Loads the home apps of [viewModel]. */
class LoadAppsCoroutine(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeAppsLoader(viewModel).load()
    }
}
