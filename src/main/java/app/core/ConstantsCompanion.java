/*
 * An eager singleton; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

/**
 * Companion object of SharedConstants (the single instance behind SharedConstants.Companion).
 */
public final class ConstantsCompanion {
    public static final ConstantsCompanion INSTANCE = new ConstantsCompanion();

    private ConstantsCompanion() {
    }
}
