/*
 * Base engine whose coroutine context is built lazily on first access. Its close completes that
 * context's job once, guarded by an atomic flag.
 */
package app.engine

import app.clock.CloseAwaiter
import io.ktor.client.engine.HttpClientEngine as LazyClasses
import io.ktor.client.engine.HttpClientEngineCapability
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class KtorEngine : LazyClasses {
    val engineName: String = "ktor-android"

    /**
     * 0 means open and 1 means closed; it changes only through closedUpdater.
     */
    @Volatile
    private var closed = 0

    public val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val contextLazy = lazy<CoroutineContext>(CloseAwaiter(this, 14))

    override val coroutineContext: CoroutineContext by contextLazy

    override val supportedCapabilities: Set<HttpClientEngineCapability<*>> = emptySet()

    override fun close() {
        // Only the first call moves 0 to 1, and later calls return at once. Reading
        // coroutineContext next creates the lazy context if it did not exist yet. If its job is
        // not a CompletableJob, nothing is completed.
        if (!closedUpdater.compareAndSet(this, 0, 1)) return
        val job = coroutineContext[Job] as? CompletableJob ?: return
        job.complete()
    }

    companion object {
        /**
         * The updater finds the volatile int field by the name "closed", so renaming that field
         * breaks it at runtime.
         */
        val closedUpdater = AtomicIntegerFieldUpdater.newUpdater(KtorEngine::class.java, "closed")
    }
}
