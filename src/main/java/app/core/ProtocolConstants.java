/*
 * Holds the accepted codes 7 and 20 as a set and a version number of 1.
 */
package app.core;

import java.util.Set;

public abstract class ProtocolConstants {
    public static final Set ALLOWED_CODES = SetUtils.toSet(new Integer[]{7, 20});
    public static final int VERSION = 1;
}
