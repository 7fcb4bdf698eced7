/*
 * Declares resolve, which takes a Kotlin Continuation and returns its result as an Object.
 */
package app.dimension;

import kotlin.coroutines.Continuation;

public interface DimensionResolver {
    Object resolve(Continuation fetchContinuation);
}
