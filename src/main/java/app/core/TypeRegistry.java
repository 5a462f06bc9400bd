/*
 * Declares two static HashMaps shared by all code that reaches this class.
 */
package app.core;

import java.util.HashMap;

public abstract class TypeRegistry {

    public static final HashMap forwardMap = new HashMap();
    public static final HashMap reverseMap = new HashMap();
}
