package app.clock

import android.content.Context
import app.engine.KtorEngine
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l_2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob

// Merged lazy initializers: kind 6 builds the native-ad VAST pipeline, kind 14 the Ktor engine's
// coroutine context.
class CloseAwaiter<T>(private val target: Any, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        6 -> l_2(target as Context)
        else -> {
            val engine = target as KtorEngine
            SupervisorJob() + engine.ioDispatcher + CoroutineName("${engine.engineName}-context")
        }
    } as T
}
