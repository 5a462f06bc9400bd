/*
 * Declares a single getter, so any implementing type can report the name it is stored under.
 */
package dralalio.launcher.icon.icon_pack.builtin;

/** A choosable variant of a built-in icon style (an enum constant), stored by its serialized name. */
public interface IconPackConfig$IconPackVariant {
    String getSerialized();
}
