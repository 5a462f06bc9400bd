/*
 * Immutable value carrying everything needed to show one feedback message; every field is set once
 * in the constructor and read directly by whoever shows it.
 */
package app.core;

/**
 * A feedback message shown to the user: its kind, title, description, icon, how long it stays
 * (2 short, 4 long), its id and whether it asks for an action.
 */
public final class FeedbackMessage {
    public final FeedbackKind kind;
    public final CharSequence title;
    public final CharSequence description;
    public final ObjectFunction icon;
    /**
     * The value is passed through unchecked, so any int other than 2 or 4 reaches the consumer as
     * it is.
     */
    public final int duration;
    public final long id;
    public final boolean actionRequired;

    public FeedbackMessage(FeedbackKind kind, CharSequence title, CharSequence description, ObjectFunction icon, int duration, long id, boolean actionRequired) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.duration = duration;
        this.id = id;
        this.actionRequired = actionRequired;
    }
}
