/*
 * Holds the node being shown, which can be replaced, and hands navigation to the NodeNavigator
 * given at construction.
 */
package app.core;

/** Shows one folder node; navigation goes through its navigator. */
public class FolderView {
    public final NodeNavigator navigator;
    public FolderNode currentNode;

    public FolderView(NodeNavigator navigator, FolderNode currentNode) {
        this.navigator = navigator;
        this.currentNode = currentNode;
    }

    public interface NodeNavigator {
        void navigate(FolderNode node);
    }
}
