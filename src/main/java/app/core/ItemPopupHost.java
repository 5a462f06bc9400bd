/*
 * Shows item popups through the app repository and remembers the one shown in open. A new popup
 * therefore dismisses the old one first, and close dismisses whatever is open. Groups come from
 * the notification cache, with an empty group when none exists. Notification lists appear as a
 * platform PopupMenu whose entries send their content intents.
 */
package app.core;

import android.app.PendingIntent;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The home screen's item popup host: an item's group comes from the notification store, and the
 * popup it shows becomes the app-wide popup in front until it is closed.
 */
public final class ItemPopupHost extends PopupHost implements NotificationPopupHost {
    public final IconCache2 notifications;
    public final AppRepository popups;
    /** The popup this host shows, or null. */
    private PopupBase open;

    public ItemPopupHost(RelatedItemSource itemRepository, PopupDataSource dataSource, IconCache2 notifications, AppRepository popups) {
        super(itemRepository, dataSource);
        this.notifications = notifications;
        this.popups = popups;
    }

    @Override
    public PopupGroup findGroup(AbstractIconItem owner) {
        PopupGroup group = notifications.findGroup(owner.key);
        // an app without notifications has an empty group: its popup shows its items alone
        return group != null ? group : new PopupGroup(java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    @Override
    public void close() {
        PopupBase popup = open;
        // Clearing open first means a close called again from inside dismiss finds null and does
        // nothing.
        open = null;
        if (popup != null) {
            popups.dismiss(popup);
        }
    }

    /** The content is the item's popup; it replaces the one shown before and is in front on return. */
    @Override
    public Object show(Object content, Object group, AbstractIconItem item, kotlin.coroutines.Continuation continuation) {
        close();
        // The content must be a PopupBase; otherwise the cast throws after the previous popup is
        // already closed.
        open = (PopupBase) content;
        popups.show(open);
        // Returns Unit at once without suspending.
        return kotlin.Unit.INSTANCE;
    }

    /** Lists the notifications' titles at the anchor; choosing one opens it. */
    @Override
    public void showNotificationPopup(NotificationPopup popup, View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (Object row : popup.notifications) {
            // The intent is read while the menu is built, so each entry keeps the intent its row
            // had then.
            PendingIntent intent = ((SuspendOwnerState) row).statusBarNotification.getNotification().contentIntent;
            menu.getMenu().add(((SuspendOwnerState) row).getContent().title).setOnMenuItemClickListener(menuItem -> {
                try {
                    // A notification without a content intent gives an entry that does nothing.
                    if (intent != null) intent.send();
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is logged, not thrown, so the click still completes as
                    // handled.
                    CoroutineBuilders.logError(e);
                }
                return true;
            });
        }
        menu.show();
    }
}
