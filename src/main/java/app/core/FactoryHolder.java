/*
 * Bit 2 of mask drops the qualifier: mask 2 stores null whatever was passed, while mask 0 keeps
 * the qualifier.
 */
package app.core;

// A component factory with its optional qualifier.
public final class FactoryHolder {
    public final ObjectFunction factory;
    public final Object qualifier;

    public FactoryHolder(ObjectFunction factory, Object qualifier, int mask) {
        this.factory = factory;
        this.qualifier = (mask & 2) != 0 ? null : qualifier;
    }
}
