package app.core;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;

/**
 * The items a screen list shows, and the callback told how they changed: submitting a new list
 * with its diff replaces the items and reports the inserts, removals, moves and changes. Items are
 * bound through the given binder and built by the given factory.
 */
public final class ListDiffer {
    public final OnboardingState owner;
    public final PopupHost popupHost;
    public final CoroutineScopeHolder scopeHolder;
    public final ItemBinder itemBinder;
    public final ItemFactory itemFactory;
    public final ListUpdateCallback callback;
    public List items = Collections.emptyList();

    public ListDiffer(OnboardingState owner, PopupHost popupHost, CoroutineScopeHolder scopeHolder, ItemBinder itemBinder, ItemFactory itemFactory) {
        this.owner = owner;
        this.popupHost = popupHost;
        this.scopeHolder = scopeHolder;
        this.itemBinder = itemBinder;
        this.itemFactory = itemFactory;
        this.callback = owner.listCallback;
    }

    public final void submit(List newList, DiffUtil.DiffResult diff) {
        this.items = newList;
        diff.dispatchUpdatesTo(this.callback);
    }
}
