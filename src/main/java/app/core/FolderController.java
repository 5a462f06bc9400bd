package app.core;

/**
 * Controls the launcher's folders. Built either from the tag source alone or, for the editor,
 * from the editor scope and the folder store.
 */
public final class FolderController implements SnackbarPresenter {
    public final Tagged tagged;
    public final EditorScope editorScope;
    public final FolderStore folderStore;

    public FolderController(Tagged tagged) {
        this.tagged = tagged;
        this.editorScope = null;
        this.folderStore = null;
    }

    public FolderController(EditorScope editorScope, FolderStore folderStore) {
        this.tagged = null;
        this.editorScope = editorScope;
        this.folderStore = folderStore;
    }

    // Runs a custom (folder) action from its anchor view and marks the launch done.
    public void handle(AbstractIconItem item, ScreenPresenter presenter, ActionView indicator, android.view.View view) {
        presenter.onDone(item, view, indicator, null, 0);
    }
}
