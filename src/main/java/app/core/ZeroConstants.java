/*
 * Exposes a single integer constant, which the static initializer sets to zero.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public abstract class ZeroConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Map map = Collections.EMPTY_MAP;
    }
}
