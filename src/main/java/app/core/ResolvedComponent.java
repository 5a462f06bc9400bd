package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * Only part of NotificationInfo is supported: name, package, id, timestamp, channel id and the
 * pinned flag. Every other accessor throws UnsupportedOperationException, so callers must limit
 * themselves to those.
 */
public final class ResolvedComponent implements NotificationInfo {
    public final String packageName;
    public final long lastUpdated;
    public final String shortcutId;
    public final long version;
    public final int flags;

    /**
     * The arguments come in a different order from the fields: flags, lastUpdated, version,
     * shortcut id, package name.
     */
    public ResolvedComponent(int flags, long lastUpdated, long version, String shortcutId, String packageName) {
        this.shortcutId = shortcutId;
        this.lastUpdated = lastUpdated;
        this.packageName = packageName;
        this.version = version;
        this.flags = flags;
    }

    @Override // app.core.NotificationInfo
    public final CharSequence getLabel() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final String getPackageName() {
        return this.packageName;
    }

    @Override // app.core.NotificationInfo
    public final CharSequence getSummary() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final long getId() {
        // The id is the second constructor argument, the one stored as lastUpdated.
        return this.lastUpdated;
    }

    @Override // app.core.NotificationInfo
    public final Intent[] getIntents() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final String getChannelId() {
        return SerialDescriptors.describe(this);
    }

    @Override // app.core.NotificationInfo
    public final ComponentName getComponent() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final Set getGroups() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final String getName() {
        return this.shortcutId;
    }

    @Override // app.core.NotificationInfo
    public final CharSequence getTitle() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final int getImportance() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final boolean isDynamic() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final boolean isPinned() {
        // Tests only the bit with value 2, the pinned flag. For example, flags 3 or 6 give true, while flags 1 or 4
        // give false.
        return (this.flags & 2) == 2;
    }

    @Override
    public final String toString() {
        // Both string fields are masked so their values never appear in logs or error text.
        return "Nos(p=***, p=***)";
    }

    @Override // app.core.NotificationInfo
    public final long getTimestamp() {
        // The timestamp is the third constructor argument, the one stored as version.
        return this.version;
    }

    @Override // app.core.NotificationInfo
    public final Drawable getIcon(int i2) {
        throw new UnsupportedOperationException();
    }

    @Override // app.core.NotificationInfo
    public final boolean isGrouped() {
        throw new UnsupportedOperationException();
    }
}
