/*
 * LinkedHashMap keeps options in the order they were first set.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options set on an image request, keyed by option key; options left out take the key's default.
 */
public final class ImageOptions {
    public final Map values = new LinkedHashMap();
}
