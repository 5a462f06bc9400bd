/*
 * Publishes the single DefaultValues.INSTANCE as the interface constant Companion for
 * implementers.
 */
package app.core;

public interface Defaults2 {

    public static final DefaultValues Companion = DefaultValues.INSTANCE;
}
