/*
 * Holds one shared Object instance that means something only by identity, so compare it with ==.
 */
package app.core;

/**
 * Shared marker objects compared by identity, such as the uid of the single placeholder period of
 * a timeline whose real content is not known yet.
 */
public final class Sentinels {

    public static final Object PLACEHOLDER = new Object();

    private Sentinels() {
    }
}
