package app.core;

/**
 * Single-argument function taking and returning Object.
 */
public interface ObjectFunction extends BaseFunction {
    Object apply(Object obj);
}
