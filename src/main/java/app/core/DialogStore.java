package app.core;

/** The store of shown dialogs bound in the container. */
public final class DialogStore {
}
