package app.core;

/** State of the dialogs currently shown. */
public interface DialogState {
}
