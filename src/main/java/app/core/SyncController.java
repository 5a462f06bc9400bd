/*
 * Holds the editor scope, link store and marker that link syncing works with; the constructor only
 * stores the three references it is given, with no checks.
 */
package app.core;

/** Controls syncing of the stored links. */
public final class SyncController {
    public final EditorScope editorScope;
    public final LinkStore links;
    public final ExtraMarker marker;

    public SyncController(EditorScope editorScope, LinkStore links, ExtraMarker marker) {
        this.editorScope = editorScope;
        this.links = links;
        this.marker = marker;
    }
}
