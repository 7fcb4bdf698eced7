package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

/**
 * Context marker saying the current coroutine holds the mutex of [key].
 */
internal class ReentrantMutexElement(override val key: ReentrantMutexContextKey) : CoroutineContext.Element
