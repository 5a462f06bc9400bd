/*
 * Routes clicks for many screens through one listener: onClick reads the kind, casts target and
 * payload to the types that branch expects, and then edits a view, pushes a rebuilt item into a
 * sink, calls a listener, or starts a job with Coroutines.launch. The three fields are final and
 * set once in the constructor, so one instance always runs the same branch. A target or payload of
 * the wrong type for its kind fails with ClassCastException at click time.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;

// One click listener shared by several screens; kind selects which handler runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the action; its expected type depends on kind and is never checked before the
     * cast.
     */
    public final Object target;
    public final int kind;
    /**
     * Extra data for the branch, such as a text view, an option to toggle or an error; like
     * target, its type is fixed by kind.
     */
    public final Object payload;

    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object p = this.payload;
        Object t = this.target;

        // Kinds 0 through 11 have their own cases; every other value, negatives included, falls to
        // the error-panel branch.
        switch (kind) {
            case 0:
                // Looks the launcher manager up in the activity's component scope and casts it to
                // the implementation so its coroutine scope can be used.
                LauncherManagerImpl launcherManager = (LauncherManagerImpl) ComponentScopes.scopeOf((AccessDeniedActivity) t)
                        .get(ClassRefs.of(LauncherManager.class), null, null);
                TextView textView = (TextView) p;
                Coroutines.launch(launcherManager.scope, null,
                        new AccessTextJob(launcherManager, textView, null), 3);
                return;
            case 1:
                final View imageView1 = ((ImageHolder) p).imageView;
                Context context = imageView1.getContext();
                ((ImageClickHandler) t)
                        .onImageClick(context, view);
                return;
            case 2:
                BooleanBox handled = (BooleanBox) t;
                // The shared flag makes this branch act once: it is set to true below, so later
                // clicks on the same box return here.
                if (handled.value)
                    return;
                IconPackPicker loader = (IconPackPicker) p;
                ((ButtonManager) loader.buttonManager).onClicked(view, true);
                handled.value = true;
                IconPackViewModel file = (IconPackViewModel) loader.viewModel;
                file.selectionMade = true;
                ((AppPreferences) file.preferences).iconPackSelected.setValue(Boolean.TRUE);
                file.selectionState.update(true);
                IconPackRepository list = (IconPackRepository) file.repository;
                IconPackInfo recursive = IconPackRepository.describe(list.current());
                ((AppPreferences) list.preferences).put("SelectedIconPack", recursive.id);
                // When restartNeeded holds TRUE the picker just finishes; for FALSE or no value it
                // starts ApplyIconPackJob instead.
                if (Equality.areEqual(file.restartNeeded.getValue(), Boolean.TRUE)) {
                    loader.finishSelection();
                } else {
                    Coroutines.launch(loader.scope, null, new ApplyIconPackJob(loader, null), 3);
                }
                return;
            case 3:
                ItemAdapter adapter = (ItemAdapter) t;
                ItemHolder tile = (ItemHolder) p;
                ItemClickListener listener = adapter.listenerFor(tile);
                // A tile with no listener ignores the click.
                if (listener != null)
                    listener.onItemClick(adapter.owner, tile, view);
                return;
            case 4:
                ((EditText) t).setText((String) p);
                ((EditText) t)
                        .selectAll();
                return;
            case 5:
                Navigator navigator = ((OptionsAdapter) t).navigator;
                String str = ((LinkOption) p).target;
                // A link option without a target fails here before the navigator is reached.
                if (str == null)
                    throw new IllegalArgumentException("Required value was null.");
                navigator.open(
                        str);
                return;
            case 6:
                ItemSink listener2 = ((OptionsAdapter) t).updates;
                TileOption tile2 = (TileOption) p;
                boolean toggled = !tile2.enabled;
                Drawable arg3 = tile2.icon;
                Drawable arg4 = tile2.activeIcon;
                TileAction arg5 = tile2.action;
                String arg6 = tile2.title;
                String arg7 = tile2.summary;
                int arg8 = tile2.id;
                int arg9 = tile2.order;
                // Rebuilds the option with only the enabled flag flipped; the constructor takes
                // id, title, summary, action, enabled, order, icon, activeIcon, which differs from
                // the order the fields are read above.
                TileOption newValue = new TileOption(arg8, arg6, arg7, arg5,
                        toggled, arg9, arg3, arg4);
                listener2.accept(newValue);
                return;
            case 7:
                OptionsAdapter flow2 = (OptionsAdapter) t;
                ItemSink flow = flow2.updates;
                SwitchOption tile3 = (SwitchOption) p;
                // Sends a copy with the checked state inverted; a switch that was on reaches the
                // sink as off.
                flow.accept(tile3
                        .withChecked(!tile3.checked));
                return;
            case 8:
                PageNode node = (RootPageNode) t;
                PageNode previous = node.parent();
                // Moves the selection two levels up: with parent P whose parent is G, selected
                // becomes G, or null when P has no parent; without a parent the selection stays as
                // it was.
                if (previous != null)
                    node.selected = previous.parent();
                ((Dismissible) p).dismiss();
                return;
            case 9:
                ChipHolder holder = (ChipHolder) t;
                holder.owner.callback
                        .onChipSelected(((ChipItem) p).value);
                return;
            case 10:
                ItemHolder child = (ItemHolder) t;
                int pos = child.position();
                // -1 means the holder is not bound to a position
                if (pos != -1) {
                    ItemAdapter multiAdapter = (ItemAdapter) p;
                    ItemClickListener listener3 = (ItemClickListener) multiAdapter.clickListeners
                            .get(pos);
                    listener3.onItemClick(multiAdapter.owner, child, view);
                }
                return;
            case 11:
                ConfirmationSheet sheet = (ConfirmationSheet) t;
                ((ButtonManager) sheet.buttonManager).onClicked(sheet.confirmButton, true);
                // The result is marked positive before the confirm job starts.
                sheet.result = ActionSetupResult.POSITIVE;
                ConfirmRequest request = (ConfirmRequest) p;
                Coroutines.launch(sheet.scope, null,
                        new ConfirmJob(sheet, view, request, null), 3);
                return;

            default:
                ErrorPanel panel = (ErrorPanel) t;
                // The job's scope comes from the panel's lifecycle owner.
                kotlinx.coroutines.CoroutineScope scope2 = ComparisonUtils.scopeOf(
                        panel.lifecycleOwner);
                PvException error = (PvException) p;
                Coroutines.launch(scope2, null,
                        new ErrorClickJob(error, panel, view, null), 3);
                return;
        }
    }
}
