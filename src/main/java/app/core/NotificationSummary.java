/*
 * Screen item that shows the holder's notifications grouped by key, below a fixed summary header.
 * Each group becomes a header row followed by one row per notification. The constructor builds the
 * adapter, fills it once with buildItems, attaches it to the recycler view and registers as a time
 * listener on the shortcut source. onDetach undoes that registration and clears the holder's
 * owner. Each time tick launches a coroutine task on the item's scope.
 */
package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationSummary extends ItemBase implements TimeListener {
    
    public final BatchingRegistry batchingRegistry;
    public final ShortcutSource preferences;
    public final SummaryAdapter adapter;
    public final SummaryHeader summaryItem;

    public NotificationSummary(ActivityContext activityContext, ResultHolder resultHolder,
            SavedState savedState, BatchingRegistry batchingRegistry,
            ShortcutSource shortcutSource, CoroutineScopeHolder coroutineScopeHolder,
            ItemPool itemPool, ItemFactory itemFactory, VisibilityHost visibilityHost) {
        super(activityContext, resultHolder, savedState, R.string.notification_summary_arrived);
        this.batchingRegistry = batchingRegistry;
        this.preferences = shortcutSource;

        // Create adapter
        this.adapter = new SummaryAdapter(coroutineScopeHolder, itemPool, itemFactory);

        // Create the summary header
        this.summaryItem = new SummaryHeader(this.context,
                new ResumeAction(resultHolder, 3, this));

        // summaryItem must already be assigned here, because buildItems puts it first in the list.
        this.adapter.items.update(buildItems());

        // Setup RecyclerView
        ListAdapterSetup binder = new ListAdapterSetup(this.adapter, visibilityHost);

        // Bind the adapter with RecyclerView
        new RecyclerBinder(binder).attach(this.recyclerView);

        this.recyclerView.setAdapter(this.adapter);

        ((ClockFormatter) shortcutSource).listeners.items.add(this);

        // Save reference into holder
        resultHolder.owner = this;
    }

    // Implement TimeListener
    @Override
    public final void onTimeTick(long j) {
        // The tick time j is not used; every tick starts a new task with this item and no
        // continuation.
        SummaryUpdateTask task = new SummaryUpdateTask(this, null);
        CoroutineLauncher3.launch(this.scope, null, task,3);
    }

    @Override
    public final void onDetach() {
        ((ClockFormatter) this.preferences).listeners.items.remove(this);

        ((ResultHolder) this.holder).owner = null;
        // Both registrations made in the constructor are undone before the base class detaches.
        super.onDetach();
    }

    public final ArrayList buildItems() {
        // Create the result list
        ArrayList listItems = new ArrayList();

        // Get the id holder
        ResultHolder idHolder = (ResultHolder) this.holder;

        // Group the notifications
        Iterable notifications = (Iterable) idHolder.notifications;
        // LinkedHashMap keeps groups in the order their keys first appear. For example, keys A, B,
        // A give group A = [1st, 3rd] and group B = [2nd], listed A then B.
        LinkedHashMap groups = new LinkedHashMap();
        for (Object obj : notifications) {
            LabeledItem item = (LabeledItem) obj;
            Object key = item.key;
            Object group = groups.get(key);
            if (group == null) {
                group = (List) new ArrayList();
                groups.put(key, group);
            }
            ((List) group).add(obj);
        }

        // Get the currently selected item
        SubscriptionState subscription = idHolder.subscription;

        // The summary header always comes first, even when there are no notifications.
        listItems.add(this.summaryItem);

        Iterator iterator = ((Set) groups.entrySet()).iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List group = (List) entry.getValue();

            // Bound reference to onNotificationExpandedStateChanged on this item, handed to every
            // child row in the group.
            FunctionReference callback = new FunctionReference(
                    1,
                    this,
                    NotificationSummary.class,
                    "onNotificationExpandedStateChanged",
                    "onNotificationExpandedStateChanged(Lbitpit/launcher/notification/batching/BatchedNotificationHsi;)V",
                    0,
                    0);

            NotificationActions actions = this.batchingRegistry.actions;

            ArrayList items = new ArrayList(group);

            // primary is taken after this MultiKeyComparator sort and before the second sort, so
            // it is the first item under this ordering, not necessarily the first row shown.
            if (items.size() > 1) {
                Sorter.sort(items, new MultiKeyComparator(6));
            }

            LabeledItem primary = (LabeledItem) Lookup.first(items);

            CollectionUtils.sortWith(items, new UiActionHandler2(21), false);

            // In a single-item group, group is nulled so the high-priority search is skipped and
            // featured stays null.
            boolean singleItem = items.size() == 1;

            if (singleItem) {
                group = null;
            }

            LabeledItem featured = null;
            // featured is the first high-priority notification in the group's original insertion
            // order, not in the sorted order.
            if (group != null) {
                Iterator notifIterator = ((Iterable) group).iterator();
                while (true) {
                    if (notifIterator.hasNext()) {
                        Object element = notifIterator.next();
                        if (((LabeledItem) element).notification.highPriority) {
                            featured = (LabeledItem) element;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            // Capacity covers one header plus one row per item.
            int totalSize = items.size() + 1;
            ArrayList resultList = new ArrayList(totalSize);

            if (!items.isEmpty()) {
                // calculate label
                String label = primary.notification.getInfo().label;
                CharSequence finalLabel = label;

                CharSequence subLabel = null;

                // The sub-label is the featured title if there is one, otherwise the item count
                // when more than one item exists. For example, 3 items and no featured title give
                // "3".
                if (featured != null && featured.title != null && featured.title.title != null) {
                    subLabel = featured.title.title;
                } else {
                    if (items.size() != 1) {
                        subLabel = String.valueOf(items.size());
                    }
                }

                // Label and sub-label are joined by a bullet, for example "Mail • 3". A null or
                // empty label falls back to the sub-label alone, and with no sub-label the label
                // is kept unchanged.
                if (subLabel != null && subLabel.length() != 0) {
                    if (finalLabel != null && label.length() != 0) {
                        finalLabel = finalLabel + " \u2022 " + subLabel;
                    } else {
                        finalLabel = subLabel;
                    }
                }

                SuspendOwnerState owner = primary.notification;
                HeaderAction scopeOperator = new HeaderAction(1, owner);
                // A null label becomes an empty string; the header action is tied to the primary
                // notification's owner.
                resultList.add(new HeaderItem(finalLabel != null ? finalLabel : "", scopeOperator));

                ArrayList groupItems = items;

                for (LabeledItem item : (ArrayList<LabeledItem>) groupItems) {
                    SuspendOwnerState childOwner = item.notification;
                    Notifier2 sendHandler = new Notifier2(owner, childOwner);
                    SuspendOwnerState selectedOwner =
                            subscription != null ? subscription.scope.owner : null;

                    // A row is selected only if its owner equals the current subscription's owner.
                    // With no subscription, selectedOwner is null and no row is selected.
                    boolean selected = childOwner.equals(selectedOwner);

                    // Every row gets the same actions from the batching registry.
                    ErrorPolicy errorPolicy = actions.errorPolicy;
                    AppUsageInfo mode = actions.mode;
                    Emitter emitter = actions.emitter;
                    Downloader downloader = actions.downloader;

                    SubscriptionState child = new SubscriptionState(
                            item, sendHandler, callback, selected, downloader, mode, errorPolicy, emitter);

                    resultList.add(child);
                }
            }

            // Appends this group's header and rows after everything added so far, keeping the
            // group order.
            CollectionUtils.addAll((Collection) listItems, (Iterable) resultList);
        }

        return listItems;
    }
}
