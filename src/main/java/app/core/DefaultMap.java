package app.core;

import java.util.Map;

/**
 * A map that answers keys it lacks with a default value instead of failing.
 */
public interface DefaultMap extends Map {

    /** The value given for a key the map does not hold. */
    Object getDefault();
}
