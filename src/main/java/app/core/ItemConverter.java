/*
 * Two mapping methods from stored shortcut data: entities become icon items and job specs become
 * database shortcut items.
 */
package app.core;

// Turns stored rows into launcher items.
public interface ItemConverter {
    AbstractIconItem fromEntity(ShortcutEntity entity);

    DatabaseShortcutItem fromSpec(JobSpec spec);
}
