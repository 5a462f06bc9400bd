/*
 * Singleton whose equality, hash and string form depend only on its class, so any two instances
 * are equal and each prints as ResolveLastActiveSession.
 */
package app.core;

public final class ResolveLastActiveSession extends ShapeFactory {
    public static final ResolveLastActiveSession INSTANCE = new ResolveLastActiveSession();

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof ResolveLastActiveSession;
    }

    @Override
    public final int hashCode() {
        return -1555599717;
    }

    @Override
    public final String toString() {
        return "ResolveLastActiveSession";
    }
}
