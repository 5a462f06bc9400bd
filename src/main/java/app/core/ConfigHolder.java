/*
 * An immutable holder whose only state is the Marker7 gate given at construction.
 */
package app.core;

/** Holds configuration gated by the shared marker dependency. */
public final class ConfigHolder {
    public final Marker7 gate;

    public ConfigHolder(Marker7 gate) {
        this.gate = gate;
    }
}
