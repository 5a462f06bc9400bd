package app.core;

/**
 * The state a suspended start resumes from, kept in {@link ResumedStartContinuation}.
 */
public interface StartState {
}
