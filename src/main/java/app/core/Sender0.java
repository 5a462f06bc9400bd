package app.core;

/** Outgoing message channel the sync repository uses to push changes. */
public interface Sender0 {
}
