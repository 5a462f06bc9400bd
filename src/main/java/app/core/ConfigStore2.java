/*
 * Keeps a list of pending notice entries in step with whether NotificationSettings enables each
 * NoticeKind, and mirrors each change onto an attached HomeFragment. It adds itself to the
 * dispatcher's observers when constructed. Every public entry point goes through register, and
 * handleStart checks each stored entry again against the settings saved with it.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConfigStore2 implements ObserverEntry {
    public HomeFragment callback;
    /**
     * Holds at most one PendingEntry per kind, because register adds only when no entry of that
     * kind is found.
     */
    public final ArrayList pending = new ArrayList();

    public ConfigStore2(LifecycleEventDispatcher dispatcher) {
        dispatcher.observers.add(this);
    }

    @Override
    public final void handleStart() {
        if (!this.pending.isEmpty()) {
            // Iterates over a copy because register can remove entries from pending during the
            // loop, which would otherwise break the iterator.
            for (PendingEntry pendingEntry : (ArrayList<PendingEntry>) new ArrayList(this.pending)) {
                register(pendingEntry.kind, pendingEntry.settings);
            }
        }
    }

    public final void notifyChanged(NoticeKind noticeKind, NotificationSettings notificationSettings) {
        register(noticeKind, notificationSettings);
    }

    public final void register(NoticeKind noticeKind, NotificationSettings notificationSettings) {
        boolean isEnabledFor = notificationSettings.isEnabledFor(noticeKind);
        // A disabled kind with nothing pending can need no change, so the search is skipped.
        if (isEnabledFor || !this.pending.isEmpty()) {
            Iterator it = this.pending.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (((PendingEntry) it.next()).kind == noticeKind) {
                    break;
                } else {
                    index++;
                }
            }
            // Acts only when enabled state and presence disagree: an enabled kind that is absent
            // is added, and a disabled kind that is present is removed. A second call for an
            // enabled kind finds it at index 0, so true != true is false and nothing happens.
            if (isEnabledFor != (index != -1)) {
                PendingEntry pendingEntry = new PendingEntry(noticeKind, notificationSettings);
                NoticeKind explanationKind = NoticeKind.MOST_USED_EXPLANATION;
                if (isEnabledFor) {
                    this.pending.add(pendingEntry);
                    HomeFragment homeFragment = this.callback;
                    if (homeFragment != null) {
                        FeatureA featureA = homeFragment.colorScheme;
                        Context context = homeFragment.context;
                        // Adds the tutorial item with change code 1, then posts
                        // MOST_USED_EXPLANATION only if the fragment reports that the item was
                        // applied.
                        homeFragment.applyItemChange(notificationSettings.createTutorial(noticeKind, new TipRequest(context, pendingEntry, featureA, 25)), 1);
                        if (homeFragment.itemApplied) {
                            homeFragment.eventBus.post(explanationKind, homeFragment);
                            return;
                        }
                        return;
                    }
                    return;
                }
                this.pending.remove(index);
                HomeFragment fragment = this.callback;
                if (fragment != null) {
                    // Looks for the first SlotViewItem of the same kind among the fragment's
                    // items; if none is found the entry is still dropped but the fragment is left
                    // unchanged.
                    Iterator viewIterator = fragment.items2.iterator();
                    Object obj;
                    while (true) {
                        if (!viewIterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = viewIterator.next();
                        ActionView actionView = (ActionView) obj;
                        if ((actionView instanceof SlotViewItem) && ((SlotViewItem) actionView).kind == pendingEntry.kind) {
                            break;
                        }
                    }
                    ActionView matchingView = (ActionView) obj;
                    if (matchingView != null) {
                        fragment.applyItemChange(matchingView, 2);
                        if (fragment.itemApplied) {
                            fragment.eventBus.post(explanationKind, fragment);
                        }
                    }
                }
            }
        }
    }

    public final void update(NoticeKind noticeKind, NotificationSettings notificationSettings) {
        register(noticeKind, notificationSettings);
    }

    public final void request(NoticeKind noticeKind, NotificationSettings notificationSettings) {
        register(noticeKind, notificationSettings);
    }

    public final void dispatch(NoticeKind noticeKind, NotificationSettings notificationSettings) {
        register(noticeKind, notificationSettings);
    }

    @Override
    public final void handleStop() {
    }
}
