/*
 * Chains InfoFactory instances. The first factory in array order that supports a type answers
 * isSupported for it and also produces its info.
 */
package app.core;

// Asks each factory in order and uses the first that supports the type.
public final class CompositeInfoFactory implements InfoFactory {
    /**
     * Must be set before either method is called. An empty array supports nothing, and with it
     * infoFor always throws.
     */
    public InfoFactory[] factories;

    @Override
    public boolean isSupported(Class<?> type) {
        for (InfoFactory f : factories) {
            if (f.isSupported(type)) return true;
        }
        return false;
    }

    @Override
    public Object infoFor(Class<?> type) {
        for (InfoFactory f : factories) {
            if (f.isSupported(type)) return f.infoFor(type);
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}
