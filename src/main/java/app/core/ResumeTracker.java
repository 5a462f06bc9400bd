/*
 * Two public flags that callers set directly; subclasses are told of focus changes through
 * onFocusChanged and of a pending show request through setPending.
 */
package app.core;

/**
 * Tracks an input field's focus together with whether its panel is shown and a request to show it
 * is pending; subclasses react when focus changes.
 */
public abstract class ResumeTracker {
    public boolean focused;
    public boolean shown;

    /** Called after {@link #focused} changed. */
    public abstract void onFocusChanged();

    public abstract void setPending(boolean pending);
}
