/*
 * Keeps extensions in a plain HashMap that starts empty and has no locking.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

// Registry of protocol-buffer extensions, by containing type and field number.
public class RegistryLite {
    public final Map<Object, Object> extensions = new HashMap<>();
}
