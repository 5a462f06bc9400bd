package app.core;

/**
 * Turns a TransformInput into a DatabaseHelper.
 */
public interface Transformer {
    DatabaseHelper transform(TransformInput input);
}
