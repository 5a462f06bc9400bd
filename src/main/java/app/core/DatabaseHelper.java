/*
 * Gives the file's name, writable and readable connections, and a close to release them.
 */
package app.core;

/**
 * Opens one database file on demand and hands out its connection.
 */
public interface DatabaseHelper {
    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    SqlDatabase getReadableDatabase();

    void close();
}
