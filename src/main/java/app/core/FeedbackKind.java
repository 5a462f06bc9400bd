package app.core;

/**
 * Kind of a feedback message shown to the user.
 */
public interface FeedbackKind {
}
