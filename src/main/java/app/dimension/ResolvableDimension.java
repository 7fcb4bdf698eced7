/*
 * Abstract base that implements DimensionResolver and adds no members of its own.
 */
package app.dimension;

public abstract class ResolvableDimension implements DimensionResolver {
}
