package com.moloco.sdk.internal.utils

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Runs the action directly when the current coroutine already holds this mutex.
internal suspend fun <T> Mutex.withReentrantLock(action: suspend () -> T) =
    ReentrantMutexContextKey(this).let { key ->
        val current = coroutineContext
        // Mutex is not reentrant, so locking again from the same coroutine would suspend forever.
        if (current[key] != null) action() else
            withContext(ReentrantMutexElement(key)) {
                // The marker is added before locking, so nested calls inside action skip withLock.
                withLock { action() }
            }
    }
