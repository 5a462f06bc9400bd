package app.core;

/**
 * Base of the typed attribute values (such as a tint colour) a view style carries.
 */
public abstract class AttrBase {
}
