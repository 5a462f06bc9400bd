/*
 * Chained writer that takes boolean and string values; each put returns a ConfigReader and may
 * throw IOException.
 */
package app.core;

import java.io.IOException;

public interface ConfigReader {

    ConfigReader putBoolean(boolean value) throws IOException;

    ConfigReader putString(String value) throws IOException;
}
