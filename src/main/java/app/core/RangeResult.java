package app.core;

/**
 * A range made by a {@link RangeFactory}.
 */
public interface RangeResult {
}
