/*
 * isSupported returns false for every type, and infoFor always throws with the type's name.
 * Callers that skip the support check get an exception.
 */
package app.core;

// A factory that supports no message types.
public final class BasicInfoFactory implements InfoFactory {
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        return false;
    }

    @Override
    public Object infoFor(Class<?> type) {
        throw new IllegalStateException("Unsupported message type: " + type.getName());
    }
}
