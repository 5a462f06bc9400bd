/*
 * Getter-only contract that exposes an item's channel, package and component identity, display
 * text, an icon at a requested size, launch intents, and status flags such as enabled, pinned,
 * dynamic and grouped.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

public interface NotificationInfo {
    String getChannelId();
    ComponentName getComponent();
    Set getGroups();
    String getPackageName();
    String getName();
    boolean isEnabled();
    int getImportance();
    long getId();
    CharSequence getLabel();
    Intent[] getIntents();
    boolean isPinned();
    Drawable getIcon(int size);
    boolean isDynamic();
    long getTimestamp();
    CharSequence getTitle();
    CharSequence getSummary();
    boolean isGrouped();
}
