package app.core;

/**
 * Single-argument function taking and returning Object.
 */
public interface ObjectFunction extends BaseFunction {
    Object apply(Object obj);

    // Used as a loader: runs the function without an argument.
    default Object load() {
        return apply(null);
    }

    default Object invoke(Object obj) {
        return apply(obj);
    }
}
