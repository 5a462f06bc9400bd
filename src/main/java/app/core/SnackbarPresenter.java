package app.core;

/** Shows snackbars; registered as a component key. */
public interface SnackbarPresenter {
}
