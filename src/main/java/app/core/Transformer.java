package app.core;

/**
 * Turns a DatabaseConfig into a DatabaseHelper.
 */
public interface Transformer {
    DatabaseHelper transform(DatabaseConfig input);
}
