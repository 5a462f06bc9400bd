/*
 * Immutable value holding ranking results, with value equality over its fields;
 * NotificationMeta.toRules builds one from a live ranking.
 */
package app.core;

import android.content.pm.ShortcutInfo;

import java.util.List;
import java.util.Objects;

/**
 * What the system's ranking says about a notification: its channel, the user's conversation
 * override, section and sort rank, whether it is blocked, hidden or prioritized, the suggested
 * actions and replies, and the conversation shortcut.
 */
public final class NotificationRules {
    /** The channel name. */
    public final CharSequence title;
    public final String channelId;
    /** Set when the user marked the notification's conversation; null otherwise. */
    public final Object contentOverride;
    public final int section;
    /**
     * toRules fills this from the ranking's rank.
     */
    public final int sortRank;
    public final boolean blocked;
    public final boolean hidden;
    /**
     * toRules sets this from the conversation flag.
     */
    public final boolean prioritized;
    public final List smartActions;
    public final List smartReplies;
    public final ShortcutInfo shortcutInfo;

    public NotificationRules(CharSequence title, String channelId, Object contentOverride, int section, int sortRank,
            boolean blocked, boolean hidden, boolean prioritized, List smartActions, List smartReplies,
            ShortcutInfo shortcutInfo) {
        this.title = title;
        this.channelId = channelId;
        this.contentOverride = contentOverride;
        this.section = section;
        this.sortRank = sortRank;
        this.blocked = blocked;
        this.hidden = hidden;
        this.prioritized = prioritized;
        this.smartActions = smartActions;
        this.smartReplies = smartReplies;
        this.shortcutInfo = shortcutInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationRules)) {
            return false;
        }
        NotificationRules other = (NotificationRules) o;
        // Titles are compared as plain strings, so a styled title and an unstyled one with the
        // same text match. Shortcuts match by id alone, so two ShortcutInfo objects sharing an id
        // count as equal. The lists use List.equals, element by element and in order.
        return section == other.section && sortRank == other.sortRank && blocked == other.blocked
                && hidden == other.hidden && prioritized == other.prioritized
                && Objects.equals(String.valueOf(title), String.valueOf(other.title))
                && Objects.equals(channelId, other.channelId) && Objects.equals(contentOverride, other.contentOverride)
                && Objects.equals(smartActions, other.smartActions) && Objects.equals(smartReplies, other.smartReplies)
                && Objects.equals(shortcutInfo != null ? shortcutInfo.getId() : null,
                        other.shortcutInfo != null ? other.shortcutInfo.getId() : null);
    }

    @Override
    public int hashCode() {
        // Hashes only a subset of the fields that equals checks, so equal rules always get equal
        // hashes; rules that differ only in override, actions, replies or shortcut share a hash
        // but are unequal.
        return Objects.hash(String.valueOf(title), channelId, section, sortRank, blocked, hidden, prioritized);
    }
}
