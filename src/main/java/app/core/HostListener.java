/*
 * Single callback the widget host calls to release queued actions.
 */
package app.core;

/** Told by the widget host when the actions queued while it was busy may run. */
public interface HostListener {
    void flushPending();
}
