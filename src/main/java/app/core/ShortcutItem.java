/*
 * Launcher item built from a SessionRecord, whose status bits decide whether it can be dragged,
 * deleted, enabled or locked. The constructor passes the title, id and name to the base item, then
 * copies position, ordering and timing values into final fields and derives the component and user
 * for its shortcut query. The launch intent is built lazily. startItem either schedules a drop job
 * as a coroutine when the target has a screen factory or tracks the item and completes the launch
 * directly. toFeedItem packs the fields back into a FeedItem.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

public final class ShortcutItem extends AbstractIconItem {

    public final IconPackSpec iconLoader;

    public final PackageInfo2 packageInfo;

    /** Aliases of packageInfo, itemKey and key, as the item repository reads them. */
    public final PackageInfo2 info;
    public final PackedId id = this.itemKey;
    public final ProfileQuery profile = this.key;
    /** The item's context, which click actions launch its intents from. */
    public final Context shortcutKey = this.context;

    /**
     * Record status bits, fixed at construction: the value 8 marks read-only, bits in 0x300 block
     * dragging and bits in 0x2580 disable the item.
     */
    public final int itemFlags;

    public final long serialNumber;

    public final long containerId;

    public final long screenId;

    public final long rowId;

    public final long userSerial;

    public final boolean isReadOnly;

    public final String title;

    public final Long rank;

    public final Object intentLazy;

    public final int displayOrder;

    public final long stateMask;

    /** Display flags of the feed row (0x1000 collapsed); start as the record status. */
    public int flags;

    /** When the feed row was last loaded. */
    public long updatedAt;

    /** Scope of the item's background jobs. */
    public kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;

    public ShortcutItem(SessionRecord record, RetryPolicy policy
            , IconPackSpec iconLoader) {
        super(new ProfileQuery(record.getTitle(), policy.errorPolicy.resolveUser(record.getVersion())),
                new PackedId(record.getId(), 0), record.getSummary(), record.getMode(),
                new TextSectionKey(record.getName()),
                record.getIndex(), policy);
        this.iconLoader = iconLoader;
        this.packageInfo = new PackageInfo2(this.key,
                record.getPath());
        this.info = this.packageInfo;
        // the activity whose shortcuts the item's popup lists
        this.query = new ActivityQuery(this.packageInfo.component, this.packageInfo.user);
        this.itemFlags = record.getStatus();
        // Starts equal to itemFlags, but unlike it can be changed later.
        this.flags = this.itemFlags;
        this.serialNumber = record.getLastUpdated();
        this.containerId = record.getSize();
        this.screenId = record.getLength();
        this.rowId = record.getDuration();
        this.userSerial = record.getVersion();
        this.isReadOnly = (record.getStatus() & 8) != 0;
        this.title = record.getName();
        this.rank = record.getCreatedAt();
        // Built with mode 3 on first access, not during construction.
        this.intentLazy = CoroutineBuilders.lazyUnsafe(3, new ShortcutConverter(2, this));
        this.displayOrder = record.getPriority();
        this.stateMask = record.getEndTime();
    }

    /**
     * Returns 1 when the mask shares a bit with 0x6037e4, otherwise -1 when it shares one with
     * 0x870000, otherwise 0; the first test wins. Example: 0x4 gives 1 and 0x10000 gives -1.
     */
    public final int getDropDirection() {
        long m = this.stateMask;
        byte r = 0;
        if (m != 0L) {
            if ((0x6037e4L & m) != 0L) {
                ++r;
            } else if ((m & 0x870000L) != 0L) {
                --r;
            }
        }
        return r;
    }

    @Override
    public final boolean isDragEnabled() {
        // isDeletable and isLocked return this same value. An item with 0x100 set can be neither
        // dragged nor enabled, because that bit is in both masks.
        return (this.itemFlags & 0x300) == 0;
    }

    /**
     * The target must be a DropEvent, otherwise the cast throws.
     */
    @Override
    public final void startItem(LaunchTarget target, View receiver, ActionView destination, Bundle bundle) {
        DropEvent event =
                (DropEvent) target;
        ScreenFactory factory = event.outer.screenFactory;
        // With a factory, the drop runs in the event's scope and carries the current screen host;
        // without one, the key is tracked and onDone is called at once with 0.
        if (factory != null) {
            OnboardingState state =
                    (OnboardingState) event.stateLazy.getValue();
            ScreenType host = state.getCurrentScreenHost();
            DropJob job =
                    new DropJob(event, this, factory, receiver, destination, bundle, host, null);
            CoroutineBuilders.launch(event.scope, null, job, 3);
        } else {
            ((Tracker) event.holder.outer).track(this.key);
            event.onDone(this, receiver, destination, bundle, 0);
        }
    }



    /**
     * fallbackValue, stringKey and source are not declared here and come from the base item; the
     * id is itemKey.value.
     */
    public final FeedItem toFeedItem() {
        int id = itemKey.value;
        String name = this.key.packageName;
        String className =
                this.packageInfo.component.getClassName();
        return new FeedItem(id, name, className, this.userSerial, this.itemFlags,
                this.displayOrder, this.serialNumber,
                this.containerId, this.screenId, this.rowId, this.fallbackValue, 0, this.stateMask,
                this.stringKey, this.source, this.title, this.rank);
    }

    @Override
    public final boolean isDeletable() {
        return this.isDragEnabled();
    }

    /**
     * Opens app details for this item's key and component class at the given bounds.
     */
    @Override
    public final void sendBounds(AppDetailsLauncher detailsLauncher, Rect rect, Bundle bundle) {
        String className = packageInfo.component.getClassName();
        detailsLauncher.startAppDetails(this.key, className, rect, bundle);
    }

    /** Whether the shortcut can be started; disabled ones are drawn grayed. */
    public final boolean isEnabled() {
        return isAllowed();
    }

    @Override
    public final boolean isAllowed() {
        // Example: itemFlags 0x80 leaves 0x80 after the mask, so the item is disabled; 0x40 leaves
        // 0 and it is enabled. isEnabled forwards here.
        return (this.itemFlags & 0x2580) == 0;
    }

    /** Whether the label takes free text with suggestions: any shortcut not marked read-only. */
    public final boolean isEditableLabel() {
        return !this.isReadOnly;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isPersistable() {
        return true;
    }

    @Override
    public final boolean getSupportsBounds() {
        return true;
    }

    @Override
    public final boolean isHidden() {
        return !this.isReadOnly;
    }

    @Override
    public final boolean isLocked() {
        return this.isDragEnabled();
    }

    /**
     * Hands this item and the continuation to the icon loader and returns whatever the loader
     * returns.
     */
    @Override
    public final Object fetchIcon(Context context, boolean flagBoolean, kotlin.coroutines.Continuation callback) {
        return iconLoader.resolveBitmap(this, flagBoolean, callback);
    }

    /**
     * The last-used time is the record's createdAt value and may be null.
     */
    @Override
    public final Long getLastUsedTime() {
        return rank;
    }

    public ProfileQuery getKey() {
        return this.key;
    }
}
