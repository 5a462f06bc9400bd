/*
 * Mutable holder; name accepts any object, not only text.
 */
package app.core;

/** State of a feature whose view is being loaded; name is the request it stands for. */
public class FeatureState {
    public Object name;
}
