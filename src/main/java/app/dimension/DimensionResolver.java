package app.dimension;

import image.loader.FetchContinuation;

/**
 * Resolves a dimension through a fetch continuation, returning an untyped result.
 */
public interface DimensionResolver {
    Object resolve(FetchContinuation fetchContinuation);
}
