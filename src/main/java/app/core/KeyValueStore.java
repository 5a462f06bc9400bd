/*
 * Stores and returns ConvertedValue objects by string key through put and get.
 */
package app.core;

public interface KeyValueStore {
    void put(String string, ConvertedValue obj);

    ConvertedValue get(String string);
}
