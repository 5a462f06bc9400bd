/*
 * Base class holding one fixed name for entries listed by it.
 */
package app.core;

/** An entry listed under its name. */
public class LabeledEntry {
    public final String name;

    public LabeledEntry(String name) {
        this.name = name;
    }
}
