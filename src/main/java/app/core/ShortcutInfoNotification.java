/*
 * Adapts a platform ShortcutInfo to the NotificationInfo and ShortcutData interfaces, reading most
 * properties through ShortcutQueryApi helpers. The apps provider turns the shortcut's user into a
 * serial number, and the shortcut operations object loads icons; all three collaborators are fixed
 * at construction.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.shortcut.NougatShortcutOpException;

import java.util.Set;

public final class ShortcutInfoNotification implements NotificationInfo, ShortcutData {

    public final AppsProvider serialProvider;
    public final ShortcutOperations iconLoader;
    public final ShortcutInfo shortcutInfo;

    public ShortcutInfoNotification(AppsProvider appsProvider, ShortcutOperations iconLoader, ShortcutInfo shortcutInfo) {
        this.serialProvider = appsProvider;
        this.iconLoader = iconLoader;
        this.shortcutInfo = shortcutInfo;
    }

    @Override
    public CharSequence getLabel() {
        return ShortcutQueryApi.getShortLabel(this.shortcutInfo);
    }

    @Override
    public String getPackageName() {
        return ShortcutQueryApi.getPackage(this.shortcutInfo);
    }

    @Override
    public CharSequence getSummary() {
        return ShortcutQueryApi.getLongLabel(this.shortcutInfo);
    }

    @Override
    public long getId() {
        return ShortcutQueryApi.getRowId(this.shortcutInfo);
    }

    @Override
    public Intent[] getIntents() {
        // Always an empty array; this adapter supplies no launch intents.
        return new Intent[0];
    }

    @Override
    public String getChannelId() {
        // The channel id is whatever SerialDescriptors derives from this object, the same value
        // toString computes first.
        return SerialDescriptors.describe(this);
    }

    @Override
    public ComponentName getComponent() {
        return ShortcutQueryApi.getComponent(this.shortcutInfo);
    }

    @Override
    public Set getGroups() {
        Set categories = ShortcutQueryApi.getCategories(this.shortcutInfo);
        // Missing categories become an empty set, so callers never receive null.
        if (categories == null) {
            categories = java.util.Collections.emptySet();
        }
        return categories;
    }

    @Override
    public String getName() {
        return ShortcutQueryApi.getShortClassName(this.shortcutInfo);
    }

    @Override
    public CharSequence getTitle() {
        return ShortcutQueryApi.getLongDescription(this.shortcutInfo);
    }

    @Override
    public boolean isEnabled() {
        return ShortcutQueryApi.isShortcutEnabled(this.shortcutInfo);
    }

    @Override
    public int getImportance() {
        // Importance is the shortcut's rank taken through ShortcutQueryApi, while getRank below
        // reads ShortcutInfo directly.
        return ShortcutQueryApi.getRank(this.shortcutInfo);
    }

    @Override
    public boolean isPinned() {
        return ShortcutQueryApi.isPinned(this.shortcutInfo);
    }

    @Override
    public boolean isDynamic() {
        return ShortcutQueryApi.isDynamic(this.shortcutInfo);
    }

    @Override
    public String toString() {
        Object[] objArr = {SerialDescriptors.describe(this), ShortcutQueryApi.getPackage(this.shortcutInfo), Boolean.valueOf(ShortcutQueryApi.isDynamic(this.shortcutInfo)), ShortcutQueryApi.getShortClassName(this.shortcutInfo)};
        // Only the dynamic flag is printed; label, package and id are masked with asterisks even
        // though all four values are computed.
        return "Nos(la=***, pn=***, ip=" + objArr[2] + ", id=***)";
    }

    @Override
    public long getTimestamp() {
        // The timestamp is the serial number the apps provider gives for the shortcut's user
        // handle.
        UserHandle handle = ShortcutQueryApi.getUserHandle(this.shortcutInfo);
        return this.serialProvider.getSerialNumber(handle);
    }

    @Override
    public long getLastChangedTimestamp() {
        return ShortcutQueryApi.getLastChangedTimestamp(this.shortcutInfo);
    }

    @Override
    public Drawable getIcon(int i) {
        Drawable drawable = null;
        try {
            drawable = this.iconLoader.loadShortcutIcon(this.shortcutInfo, i);
        } catch (NougatShortcutOpException ignored) {
        }
        return drawable;
    }

    @Override
    public boolean isGrouped() {
        // This reports whether the shortcut is declared in the app's manifest.
        return ShortcutQueryApi.isDeclaredInManifest(this.shortcutInfo);
    }

    @Override
    public int getRank() {
        return this.shortcutInfo.getRank();
    }
}
