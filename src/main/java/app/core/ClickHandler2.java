/*
 * One click listener that serves several unrelated buttons, choosing its behaviour by kind and
 * reading its three untyped slots differently in each case. 0 runs a context action and dismisses
 * a popup. 1 offers chip text to registered listeners. 2 opens a folder or selects an entry. 3
 * toggles an expandable item and animates its arrow. 4 activates a text field and relays the
 * click. Any other kind passes the clicked row's data to a callback. The caller must pair each
 * kind with matching slot types, or the casts fail at click time.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * The branch to run; any value other than 0 to 4 falls into the adapter-row branch.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public ClickHandler2(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Context context = ((ViewHolderBinding) this.firstArg).root.getContext();
                ((ContextClickAction) this.target).perform(context, v);
                ((PopupController) this.secondArg).dismiss();
                return;
            }
            case 1: {
                CharSequence text = ((Chip) this.secondArg).getText();
                ArrayList listeners = ((ChipInputOwner) this.target).listenerRegistry.listeners;
                // Newest listener first; once one has handled the text the rest are no longer asked.
                boolean handled = false;
                for (int index = listeners.size() - 1; index >= 0; index--) {
                    ChipTextListener listener = (ChipTextListener) listeners.get(index);
                    if (!handled && listener.handleText((TextSource) this.firstArg, text)) {
                        handled = true;
                    }
                }
                return;
            }
            case 2: {
                ListItem item = (ListItem) this.target;
                if (item instanceof FolderListItem) {
                    FolderInfo curFolder = (FolderListItem) item;
                    FolderNavigator hierAdapter = (FolderNavigator) this.firstArg;
                    FolderView colView = hierAdapter.folderView;
                    if (colView != null) {
                        FolderNode parent = colView.currentNode;
                        // The current node's tree entry is searched by id to find the child that
                        // matches the clicked folder.
                        Iterator iterator = ((Iterable) ((TreeEntry) parent.entry).children()).iterator();
                        String folderId = curFolder.id;
                        TreeEntry found = null;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((TreeEntry) next).id.equals(folderId)) {
                                found = (TreeEntry) next;
                                break;
                            }
                        }

                        // A folder missing from its parent is reported as an IllegalStateException
                        // rather than thrown, and the click is then ignored.
                        if (found == null) {
                            String msg = String.join("",
                                    "Children ", folderId, " not found in parent ",
                                    ((FolderListItem) parent.folder).id
                            );
                            CoroutineLauncher3.reportError(new IllegalStateException(msg));
                            return;
                        }

                        // The new node records both the tree entry and the folder item, with the
                        // current node as its parent, so navigation can step back up.
                        FolderNode childNode = new FolderNode(found, curFolder, parent, 22);
                        colView.navigator.navigate(childNode);
                        return;
                    }

                    // Detach the navigator while the folder is pushed so the refresh is not reported back to it.
                    hierAdapter.host().listener = null;
                    // Without a folder view, navigation falls back to pushing onto the back stack
                    // and refreshing the adapter.
                    hierAdapter.backStack.push(curFolder);
                    hierAdapter.adapter.refresh();
                    hierAdapter.host().listener = hierAdapter;
                } else {
                    SelectableEntry selectable = (SelectableEntry) this.secondArg;
                    item.select(selectable);
                    ClickFilter parentTracker = item.clickFilter;
                    // Selection always happens, but the entry is opened only when a click filter
                    // exists and accepts it; a null filter means select only.
                    if (parentTracker != null && parentTracker.accept(selectable)) {
                        item.open(selectable);
                    }
                }
                return;
            }
            case 3: {
                StateSink sink = ((ExpandableSection) this.target).state;
                ExpandableItem current = (ExpandableItem) this.firstArg;
                // ExpandableItem is rebuilt with the flag inverted rather than changed in place,
                // and the copy is handed to the state sink.
                boolean itemChecked = !current.expanded;
                String body = current.body;
                String footer = current.footer;
                int id = current.id;
                String title = current.title;
                String subtitle = current.subtitle;
                sink.update(new ExpandableItem(id, title, subtitle, body, footer, itemChecked));

                ViewPropertyAnimator anim = ((ExpandableViewHolder) this.secondArg).arrowView.animate();
                // The rotation follows the old state: a collapsed item (expanded false) becomes
                // expanded and the arrow turns to 180 degrees; an expanded one returns to 0.
                anim.rotation(current.expanded ? 0.0F : 180.0F);
                anim.setInterpolator(InterpolatorHolder.INTERPOLATOR);
                anim.setDuration(300L);
                return;
            }
            case 4: {
                ((TextFieldController) ((TextFieldHost) this.target).controller)
                        .setActive((TextView) this.firstArg, true);
                ((ClickRelay) this.secondArg).owner.clickHandler.handle(v);
                return;
            }
            default: {
                int position = ((BoundViewHolder) this.target).adapterPosition();
                // A position of -1 means the holder has no adapter position, so no item is looked
                // up and the callback is skipped.
                if (position != -1) {
                    Object dataItem = ((ItemListAdapter) this.secondArg).items.get(position);
                    ((TwoArgFunction) this.firstArg).invoke(v, dataItem);
                }
                return;
            }
        }
    }
}
