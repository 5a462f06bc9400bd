/*
 * Creates a value store by reflection from its class. Every reflective failure is turned into a
 * single unchecked exception.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates the value store an expression keeps its variables in, from the class its settings name.
 */
public final class DictionaryFactory {

    private DictionaryFactory() {
    }

    /**
     * A new instance made through the class's public no-argument constructor.
     */
    public static KeyValueStore create(Class<? extends KeyValueStore> storeClass) {
        try {
            // getDeclaredConstructor also finds a non-public constructor, but newInstance then
            // throws IllegalAccessException unless the constructor is accessible from here.
            return storeClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e) {
            // An exception thrown inside the store's constructor arrives wrapped in
            // InvocationTargetException. It is kept as the cause alongside the class name.
            throw new IllegalStateException("Cannot create value store " + storeClass.getName(), e);
        }
    }
}
