/*
 * Wraps one kotlinx Json that is built once from the JsonSettings given to the constructor. Every
 * encode and decode call goes through it. defaultInstance uses a fresh JsonSettings.
 */
package app.core;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The app's JSON format, shared through the container: it reads and writes stored values, backups
 * and backend bodies with a kotlinx Json built from its settings.
 */
public class BackupSettings {
    /** The format with the library's default settings. */
    public static final BackupSettings defaultInstance = new BackupSettings(new JsonSettings());

    public final JsonSettings json;
    public final Json format;

    public BackupSettings(JsonSettings json) {
        this.json = json;
        // format is built here once and reused by every call below. To get a different format,
        // make a new BackupSettings.
        this.format = json.build();
    }

    /** Reads text with the given deserializer; bad input throws a SerializationException. */
    public final <T> T decodeFromString(String text, DeserializationStrategy<T> deserializer) {
        // The library call takes the deserializer first, while this method takes the text first.
        // Keep that order in mind when switching between the two.
        return format.decodeFromString(deserializer, text);
    }

    /** Same as decodeFromString. */
    public final <T> T decode(String text, DeserializationStrategy<T> deserializer) {
        // Runs the same library call as decodeFromString, so the two always give the same result
        // or exception for the same input.
        return format.decodeFromString(deserializer, text);
    }

    /** Writes value as JSON text with the given serializer. */
    public final <T> String encodeToString(SerializationStrategy<T> serializer, T value) {
        return format.encodeToString(serializer, value);
    }
}
