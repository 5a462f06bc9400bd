/*
 * Wraps a single Creator in a final field.
 */
package app.core;

/** Holds the creator a registry definition uses. */
public class CreatorHolder {
    public final Creator creator;

    public CreatorHolder(Creator creator) {
        this.creator = creator;
    }
}
