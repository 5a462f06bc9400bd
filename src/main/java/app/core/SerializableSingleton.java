/*
 * Serializable type shared through one static INSTANCE.
 */
package app.core;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
}
