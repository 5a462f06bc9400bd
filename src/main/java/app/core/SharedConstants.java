/*
 * Exposes ConstantsCompanion.INSTANCE as a field shared by every implementer, reached as
 * SharedConstants.Companion.
 */
package app.core;

public interface SharedConstants {

    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
}
