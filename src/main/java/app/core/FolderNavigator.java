/*
 * Abstract navigator holding a folder back stack, the adapter it refreshes and a folder view that
 * may be null; subclasses supply the host.
 */
package app.core;

import java.util.ArrayDeque;

/** Moves through folders: through the folder view when there is one, else by its back stack. */
public abstract class FolderNavigator {
    /**
     * ArrayDeque rejects null elements, so only non-null folders can be pushed.
     */
    public final ArrayDeque<FolderInfo> backStack = new ArrayDeque<>();
    public final Adapter adapter;
    public FolderView folderView;

    protected FolderNavigator(Adapter adapter) {
        this.adapter = adapter;
    }

    public abstract Host host();

    public interface Adapter {
        void refresh();
    }

    /** Reports folder changes to its listener. */
    public static class Host {
        public FolderNavigator listener;
    }
}
