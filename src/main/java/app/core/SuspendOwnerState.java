/*
 * Wraps one posted StatusBarNotification and its per-notification rules into a row the launcher
 * can rank, show, open and dismiss. The constructor reads the notification's extras, category,
 * flags and template once and fixes cheap traits such as a priority rank, conversation status and
 * dismissibility. Heavier display data is deferred: getContent computes a ContentValue lazily, and
 * buildContent assembles a NotificationContent (header, body, conversation lines, icon, picture,
 * actions, reply action) and caches it in an atomic reference. bindCompact, bindCard and
 * bindSubText push that data into view holders, reusing and resizing child views. Equality and
 * hashing use the notification key, ordering uses compareRank or compareSortOrder, and dismissal
 * goes through the NotificationListener instance.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.shortcut.NougatShortcutOpException;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import np.NPFog;

/**
 * Its natural order is compareRank, so sorting a list of rows puts higher-priority rows first.
 * equals and hashCode look only at the notification key, so two rows for the same key but
 * different rules are equal; isSameAs is the stricter check that also compares post time and
 * rules.
 */
public final class SuspendOwnerState implements NotificationRow, NotificationEntry, Comparable {
    public static final Companion Companion = new Companion();
    /**
     * A prioritized, dismissible row that is not a conversation reaches rank 2 only when its
     * category is outside this set; a row in one of these categories stays at rank 1.
     */
    public static final Set SILENT_CATEGORIES = SetUtils.setOf(new NotificationCategory[]{NotificationCategory.PROMO, NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR, NotificationCategory.SERVICE});
    /**
     * The platform style templates. A row whose template is non-null and not in this set is
     * treated as a custom style and gets rank 0.
     */
    public static final Set STYLE_CLASS_NAMES = SetUtils.setOf(new String[]{"android.app.Notification$Style", "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle", "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle", "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Maps each category's string form to its enum value; the constructor maps an unknown or null
     * category string to NONE.
     */
    public static final HashMap CATEGORY_BY_STRING;
    public final Context context;
    /**
     * Hash of the key string, computed once; it serves as hashCode and as a cheap reject in equals
     * and isSameAs before the key strings are compared.
     */
    public final int keyHash;
    /**
     * Package name plus user; openNotificationSettings compares this user with the repository's
     * user before launching anything.
     */
    public final ProfileQuery packageKey;
    /**
     * True only when the notification belongs to a group and also carries the group-summary flag.
     */
    public final boolean isGroupSummary;
    /**
     * False when the ongoing flag is set; tryDismiss refuses such rows and isOngoing reports the
     * opposite value.
     */
    public final boolean dismissible;
    /**
     * Computes the ContentValue on the first getContent call; getContent, toString and the bind
     * methods all read through it.
     */
    public final LazyProvider lazyContent;
    /**
     * Holds the first NotificationContent that buildContent manages to publish; while it is set,
     * buildContent returns it without rebuilding.
     */
    public final AtomicReference cachedContent;
    /**
     * True when the rules carry a content override, the category is MESSAGE, or the template is
     * MessagingStyle; bindCompact then allows three text lines instead of one.
     */
    public final boolean conversation;
    /**
     * Decides in buildContent whether a single-sender conversation is shown as flat text (false)
     * or as a list of lines (true).
     */
    public final boolean hasConversationTitle;
    public final Object lazyAvatar;
    /**
     * Whether the row is a media notification (it names a media session), so a media controller
     * of its package can be paired with it; worked out on first use.
     */
    public final Object enabledLazy;
    /**
     * Rank from 0 to 3 set once in the constructor; compareRank puts higher values first and
     * isPriority reports ranks 2 and 3.
     */
    public final int priority;
    public final StatusBarNotification statusBarNotification;
    public final NotificationRules rules;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    public final Collection extraActions;
    public final boolean isPopupMode;
    /**
     * Set by the first dismissWithReason call only; later calls keep the first reason and time. A
     * non-null value makes isHandled true.
     */
    public Integer dismissReason;
    public Long dismissTime;
    /**
     * When set, buildContent reuses it as the content id instead of drawing a fresh value from the
     * shared counter.
     */
    public Long itemId;
    /**
     * Either this flag or a recorded dismiss reason makes isHandled return true.
     */
    public boolean dismissed;

    static {
        NotificationCategory.Companion.getClass();
        HashMap map = new HashMap();
        // Each category is keyed by its string form, so the constructor's lookup by the
        // notification's category string finds it.
        for (NotificationCategory category : (Iterable<NotificationCategory>) NotificationCategory.getEntries()) {
            map.put(category.getAsString(), category);
        }
        CATEGORY_BY_STRING = map;
    }

    /**
     * Uses the shared ContextHolder.INSTANCE collection as extra actions. Popup mode is on when
     * bit 0x10 of style is clear: style 0 gives a popup row, style 0x10 a regular one.
     */
    public SuspendOwnerState(Context context, StatusBarNotification statusBarNotification, NotificationRules notificationRulesState, int style) {
        this(context, statusBarNotification, notificationRulesState, ContextHolder.INSTANCE, (style & 0x10) == 0);
    }

    /**
     * Builds a row for the same notification from an existing one. Bit 2 of style keeps the
     * source's rules instead of the given ones, bit 4 keeps its extra actions; the copy is not in
     * popup mode. Example: style 6 keeps both and only the flags-derived popup mode changes. All
     * derived fields are recomputed from the chosen rules.
     */
    public SuspendOwnerState(SuspendOwnerState pzo, NotificationRules notificationRulesState, Collection extraActions, int style) {
        this(pzo.context, pzo.statusBarNotification, (style & 2) != 0 ? pzo.rules : notificationRulesState, (style & 4) != 0 ? pzo.extraActions : extraActions, false);
    }

    /**
     * Main constructor; all other constructors end here. Field order matters: extras, template and
     * category must be set before conversation and priority are worked out from them.
     */
    public SuspendOwnerState(Context context, StatusBarNotification statusBarNotification, NotificationRules notificationRulesState, Collection list, boolean popupMode) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.rules = notificationRulesState;
        this.extraActions = list;
        this.isPopupMode = popupMode;
        this.packageKey = new ProfileQuery(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        this.notification = statusBarNotification.getNotification();
        Bundle noti3;
        try {
            noti3 = this.notification.extras;
            // Reading a value forces the extras to unparcel; a broken bundle throws here.
            noti3.getInt("");
        } catch (IllegalArgumentException ex) {
            // With an empty bundle every later read finds nothing, so the template is null and the
            // row is treated as a standard style rather than failing.
            noti3 = Bundle.EMPTY;
        }
        this.extras = noti3;
        this.template = this.extras.getString(Notification.EXTRA_TEMPLATE);
        // A null or unrecognised category string yields no map entry and becomes NONE on the next
        // line.
        NotificationCategory mapped = (NotificationCategory) CATEGORY_BY_STRING.get(this.notification.category);
        this.category = mapped == null ? NotificationCategory.NONE : mapped;
        // Only the hash is stored; the key string itself is re-read from the StatusBarNotification
        // whenever it is compared.
        this.keyHash = statusBarNotification.getKey().hashCode();
        this.isGroupSummary = this.notification.getGroup() != null && (this.notification.flags & Notification.FLAG_GROUP_SUMMARY) == Notification.FLAG_GROUP_SUMMARY;
        this.dismissible = (this.notification.flags & Notification.FLAG_ONGOING_EVENT) != Notification.FLAG_ONGOING_EVENT;
        this.lazyContent = new LazyProvider(new RowContentLoader(0, this));
        this.cachedContent = new AtomicReference();
        // Uses the rules passed in rather than this.rules, which hold the same value at this
        // point.
        boolean isConv = notificationRulesState.contentOverride != null || this.category == NotificationCategory.MESSAGE || ObjectUtils.areEqual(this.template, "android.app.Notification$MessagingStyle");
        this.conversation = isConv;
        // On P and above a conversation takes the group-conversation flag; on N through O it
        // counts as titled when the conversation-title key is present; otherwise, and for
        // non-conversations, it is false.
        this.hasConversationTitle = (isConv && FeatureFlags.ATLEAST_P) ? this.extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION) : (this.conversation && FeatureFlags.ATLEAST_N ? this.extras.containsKey(Notification.EXTRA_CONVERSATION_TITLE) : false);
        this.lazyAvatar = CoroutineLauncher3.lazy(3, new RowContentLoader(1, this));
        this.enabledLazy = kotlin.LazyKt.lazy(() -> this.extras.containsKey(Notification.EXTRA_MEDIA_SESSION));
        // 0 for custom styles and blocked or hidden rows; higher values sort first.
        int rank = 1;
        // Rank starts at 1. A custom template or a blocked or hidden row drops to 0. Only a
        // prioritized row outside section 1 that is not ongoing can rise: a conversation to 3,
        // otherwise a category outside SILENT_CATEGORIES to 2. Example: a prioritized, dismissible
        // MESSAGE row in section 0 gets 3; the same row with category PROMO and no conversation
        // gets 1; an ongoing prioritized conversation stays at 1.
        if ((this.template == null || STYLE_CLASS_NAMES.contains(this.template)) && !notificationRulesState.blocked && !notificationRulesState.hidden) {
            if (notificationRulesState.prioritized) {
                boolean isSilent;
                // Section 1 counts as silent and keeps the row at rank 1 even when prioritized.
                if (notificationRulesState.section == 1) {
                    isSilent = true;
                } else {
                    isSilent = false;
                }
                boolean isOngoing = !this.dismissible;
                if (!isSilent && !isOngoing) {
                    if (isConv) {
                        rank = 3;
                    } else if (!SILENT_CATEGORIES.contains(this.category)) {
                        rank = 2;
                    }
                }
            }
        } else {
            rank = 0;
        }
        this.priority = rank;
    }

    /**
     * Opens the system notification settings for the row's app, but only when the row's user
     * equals the repository's user and the rules carry a channel id; otherwise it returns false
     * without launching anything.
     */
    public static boolean openNotificationSettings(SuspendOwnerState item, AppsRepository repository, View view) {
        ProfileQuery key = item.packageKey;
        if (ObjectUtils.areEqual(key.user, repository.user)) {
            String channelId = item.rules.channelId;
            if (channelId != null) {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle bundle = new Bundle();
                // The channel id goes both in a top-level extra and inside the fragment-arguments
                // bundle, together with the package name extra for APP_NOTIFICATION_SETTINGS.
                intent.putExtra(":settings:fragment_args_key", channelId);
                bundle.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", bundle);
                intent.putExtra("android.provider.extra.APP_PACKAGE", key.packageName);
                IntentLauncher.startActivity(intent, item.context, view);
                return true;
            }
        }
        return false;
    }

    /**
     * Records the reason and time before anything can fail, so even when the listener is missing
     * and false is returned, isHandled becomes true. In popup mode the row is handed to the
     * listener's batcher, if one exists; otherwise the notification key is cancelled. The result
     * is true whenever a listener was found, including when no batcher exists or cancelling threw.
     */
    public final boolean dismissWithReason(IconCache2 cache, int reason) {
        if (this.dismissReason == null) {
            this.dismissReason = reason;
            this.dismissTime = Long.valueOf(System.currentTimeMillis());
        }
        ((SettingsRepository) cache).getClass();
        NotificationListener.Companion.getClass();
        // The listener instance is looked up on every call and may be null while the listener
        // service is not connected.
        NotificationListener listener = NotificationProvider.getInstance();
        if (listener == null) {
            CoroutineLauncher3.logError(new IllegalStateException("Listener is null"));
            return false;
        }
        if (this.isPopupMode) {
            NotificationBatcher batcher = listener.batcher;
            if (batcher != null) {
                batcher.dismissNotification(this, false);
            }
        } else {
            try {
                // A grouped child row first cancels its group summary when the listener can find
                // one, then cancels its own key.
                if (!this.isGroupSummary && this.notification.getGroup() != null) {
                    SuspendOwnerState summary = listener.findGroupSummary(this);
                    if (summary != null) {
                        listener.cancelNotification(summary.statusBarNotification.getKey());
                    }
                }
                listener.cancelNotification(this.statusBarNotification.getKey());
            } catch (Exception iOException) {
                listener.handleRemoved(this, null);
                CoroutineLauncher3.logError(iOException);
            }
        }

        return true;
    }

    /**
     * First call runs the loader held by lazyContent; later calls return the same ContentValue.
     */
    public final ContentValue getContent() {
        return (ContentValue) this.lazyContent.getValue();
    }

    @Override
    public final String getPackageName() {
        return this.packageKey.packageName;
    }

    @Override
    public final CharSequence getTitle() {
        return this.rules.title;
    }

    @Override
    public final String getSummary() {
        String string = this.rules.channelId;
        if (string == null) {
            string = "";
        }
        return string;
    }

    @Override
    public final String toString() {
        return "Ln(cc=" + this.getContent() + ")";
    }

    @Override
    public final boolean isDismissible() {
        return this.dismissible;
    }

    @Override
    public final boolean isPriority() {
        return this.priority >= 2;
    }

    @Override
    public final int getSortRank() {
        return this.rules.sortRank;
    }

    @Override
    public final int getSection() {
        return this.rules.section;
    }

    @Override
    public final boolean isConversation() {
        return this.conversation;
    }

    @Override
    public final boolean isGroupSummaryRow() {
        return this.isGroupSummary;
    }

    @Override
    public final NotificationCategory getCategory() {
        return this.category;
    }

    @Override
    public final boolean hasContentOverride() {
        return this.rules.contentOverride != null;
    }

    @Override
    public final boolean isOngoing() {
        return !this.dismissible;
    }

    @Override
    public final boolean isHandled() {
        return this.dismissed || this.dismissReason != null;
    }

    /** Legacy priority mapped onto importance levels (MIN 1 ... MAX 5). */
    @Override
    public final int getImportance() {
        // Example: PRIORITY_DEFAULT (0) becomes 3 and PRIORITY_HIGH (1) becomes 4.
        return this.notification.priority + 3;
    }

    @Override
    public final String getConversationId(AppsProvider users) {
        return this.rules.shortcutInfo != null ? this.rules.shortcutInfo.getId() : null;
    }

    /**
     * Resolves the app's visible label through the PackageManager; an uninstalled or unknown
     * package yields an AppLabel with a null label instead of an exception.
     */
    public final AppLabel getAppInfo() {
        try {
            android.content.pm.PackageManager pm = this.context.getPackageManager();
            return new AppLabel(String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(getPackageName(), 0))));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return new AppLabel(null);
        }
    }

    /**
     * Converts the metadata to rules and then follows the same path as the rules-based
     * constructor, including the popup-mode bit of style.
     */
    public SuspendOwnerState(Context context, StatusBarNotification statusBarNotification, NotificationMeta meta, int style) {
        this(context, statusBarNotification, meta.toRules(), style);
    }

    /**
     * Ongoing rows are refused with false. Otherwise the reason code is -2 for popup rows and -5
     * for regular ones; only the first recorded reason sticks.
     */
    public final boolean tryDismiss(IconCache2 cache) {
        if (!this.dismissible) {
            return false;
        }
        return this.dismissWithReason(cache, this.isPopupMode ? -2 : -5);
    }

    @Override
    public final ProfileQuery getPackageKey(AppsRepository repository) {
        return this.packageKey;
    }

    /**
     * Sends the content intent, or the full-screen intent when there is no content intent. With
     * neither, or when the intent was cancelled, a toast is shown and false is returned.
     * Auto-cancel notifications are then dismissed with reason -3 (popup) or -6 (regular); the
     * result stays true even if that dismissal fails.
     */
    public final boolean openContent(IconCache2 cache, View anchorView) {
        boolean sendWithOptions;
        PendingIntent contentIntent = this.notification.contentIntent;
        if (contentIntent == null) {
            contentIntent = this.notification.fullScreenIntent;
        }

        if (contentIntent == null) {
            StringUtils.showToast(this.context, R.string.error_app_not_available, this.context, 0);
            return false;
        }

        Bundle bundle;
        // Activity options come either from the launch-options path or from a scale-up animation
        // starting at the anchor view.
        if (FeatureFlags.USE_LAUNCH_OPTIONS) {
            bundle = IntentLauncher.toBundle(LaunchOptions.configure(ApiCompat2.makeBasicActivityOptions()));
        } else {
            bundle = ScaleUpOptions.makeScaleUpOptions(this.context, anchorView);
        }

        // From M on the intent is sent with the options bundle; earlier platforms use a plain send
        // without options.
        sendWithOptions = FeatureFlags.ATLEAST_M;
        try {
            if (sendWithOptions) {
                ApiCompat2.sendPendingIntent(contentIntent, this.context, null, bundle);
            } else {
                contentIntent.send();
            }
        } catch (PendingIntent.CanceledException e) {
            StringUtils.showToast(this.context, R.string.error_app_not_available, this.context, 0);
            return false;
        }

        // Without FLAG_AUTO_CANCEL the notification stays posted after opening.
        if ((this.notification.flags & Notification.FLAG_AUTO_CANCEL) == 0) {
            return true;
        }

        int dismissCode;
        if (this.isPopupMode) {
            dismissCode = -3;
        } else {
            dismissCode = -6;
        }

        this.dismissWithReason(cache, dismissCode);
        return true;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareRank((SuspendOwnerState) obj);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuspendOwnerState)) {
            return false;
        }
        SuspendOwnerState other = (SuspendOwnerState) o;
        String otherKey = other.statusBarNotification.getKey();
        // Differing cached hashes prove the keys differ, so the string comparison is skipped.
        if (this.keyHash != other.keyHash) {
            return false;
        }
        return this.statusBarNotification.getKey().equals(otherKey);
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    /**
     * Orders by priority, then the rules' sortRank, then section, each with higher values first
     * through the negated comparison. Then rows with a known category come before NONE, newer post
     * times ("when") before older ones, and finally keys in ascending order. Example: a rank 3 row
     * sorts before a rank 2 row whatever their sortRank.
     */
    public final int compareRank(SuspendOwnerState other) {
        int priorityCompare = ObjectUtils.compareInts(this.priority, other.priority);
        if (priorityCompare != 0) {
            return -priorityCompare;
        }
        int rankCompare = ObjectUtils.compareInts(this.rules.sortRank, other.rules.sortRank);
        if (rankCompare != 0) {
            return -rankCompare;
        }
        int sectionCompare = ObjectUtils.compareInts(this.rules.section, other.rules.section);
        if (sectionCompare != 0) {
            return -sectionCompare;
        }
        // Boolean.compare(false, true) is -1, so a row with a real category sorts ahead of one
        // whose category is NONE.
        int categoryCompare = Boolean.compare(this.category == NotificationCategory.NONE, other.category == NotificationCategory.NONE);
        if (categoryCompare != 0) {
            return categoryCompare;
        }
        // Negated, so the larger "when" value, the more recent notification, comes first.
        int whenCompare = ObjectUtils.compareLongs(this.notification.when, other.notification.when);
        if (whenCompare != 0) {
            return -whenCompare;
        }
        // The key is the last tiebreak, so only rows with equal keys, which equals also treats as
        // equal, compare as 0.
        return this.statusBarNotification.getKey().compareTo(other.statusBarNotification.getKey());
    }

    /**
     * Group summaries come first, then rows that have a sort key before rows that have none, with
     * sort keys in ascending string order; only when both keys match, or both are missing, does
     * compareRank decide. Example: sort keys "a" and "b" put the "a" row first even if the "b" row
     * has a higher priority.
     */
    public final int compareSortOrder(SuspendOwnerState other) {
        int groupCompare = Boolean.compare(this.isGroupSummary, other.isGroupSummary);
        if (groupCompare != 0) {
            return -groupCompare;
        }

        String sortKey = this.notification.getSortKey();
        String otherSortKey = other.notification.getSortKey();
        if (sortKey != null) {
            if (otherSortKey == null) {
                return -1;
            }
            int cmp = sortKey.compareTo(otherSortKey);
            if (cmp != 0) {
                return cmp;
            }
        } else if (otherSortKey != null) {
            return 1;
        }
        return compareRank(other);
    }

    /**
     * Stricter than equals: besides the same key, the rows must share a post time and equal rules,
     * so a repost or a rules change makes them differ.
     */
    public final boolean isSameAs(SuspendOwnerState other) {
        if (this != other) {
            String otherKey = other.statusBarNotification.getKey();
            if (this.keyHash != other.keyHash || !this.statusBarNotification.getKey().equals(otherKey) || this.statusBarNotification.getPostTime() != other.statusBarNotification.getPostTime() || !ObjectUtils.areEqual(this.rules, other.rules)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares only how many smart actions and smart replies the two rows' rules hold, not their
     * contents.
     */
    public final boolean hasSameChildCounts(SuspendOwnerState other) {
        return this.rules.smartActions.size() == other.rules.smartActions.size() && this.rules.smartReplies.size() == other.rules.smartReplies.size();
    }

    /**
     * The title view shows the app label, the text view shows the content title and the expanded
     * view shows the content text. With showText false both text views are hidden. The content
     * text is read without a null check, so the ContentValue must supply a non-null text.
     */
    public final void bindCompact(AppEntry entry, TextHolder holder, boolean showText) {
        ContentValue contentValue = this.getContent();
        CharSequence title = contentValue.title;
        // The sub-text is bound first, on every call, even when showText is false.
        this.bindSubText(holder);
        holder.titleView.setText(entry.label);
        boolean hasTitle = title != null && title.length() != 0 && showText;
        CharSequence text = contentValue.text;
        boolean hasText = text.length() > 0 && showText;
        TextView textView = holder.textView;
        textView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            textView.setText(title);
        }
        TextView expandedText = holder.expandedTextView;
        expandedText.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            // Conversations may wrap to three lines, other rows get one; setMaxLines is called
            // only when the value changes.
            int maxLines = this.conversation ? 3 : 1;
            if (expandedText.getMaxLines() != maxLines) {
                expandedText.setMaxLines(maxLines);
            }
            expandedText.setText(text);
        }
    }

    /**
     * bindTitle chooses whether the title, text and picture come from the passed content or from
     * this row's ContentValue. The icon comes from the passed content in either case. Conversation
     * lines and action chips are filled only when bindTitle is true, and chips additionally need
     * bindActions; child views are reused, new ones inflated and surplus ones removed from the
     * end.
     */
    public final void bindCard(GestureHelper gestureHelper, AppUsageInfo fontManager, IconCache2 cache, NotificationContent content, NotificationViewHolder holder, boolean bindMessage, boolean bindTitle, boolean bindActions) {
        CharSequence charSequence = bindTitle ? content.title : this.getContent().title;
        String str = this.getContent().plainTitle;
        TextView tVTitle = holder.titleView;
        boolean titleEmpty = charSequence == null || charSequence.length() == 0;
        // The row shows a title when either the chosen title or the plain title is non-empty; the
        // chosen title wins and the plain title is the fallback.
        boolean hasTitle = !titleEmpty || !(str == null || str.length() == 0);
        tVTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            tVTitle.setText(titleEmpty ? str : charSequence);
        }
        this.bindSubText(holder);
        // The big picture is shown only when bindTitle is true.
        ScaledBitmapDrawable contentIcon = bindTitle ? content.picture : null;
        CharSequence message = bindTitle ? content.text : this.getContent().text;
        // Stays true only when the message is empty; in that case the single-line text view is
        // hidden.
        boolean isDotVisible = true;
        ImageView notificationImage = holder.iconView;
        notificationImage.setVisibility(View.VISIBLE);
        notificationImage.setImageDrawable(content.icon);
        TextView messageView = holder.textView;
        TextView messageBody = holder.expandedTextView;

        // With bindTitle the message goes into the expanded view and the single-line view is
        // hidden; this branch reads the message without a null check.
        if (bindTitle) {
            messageView.setVisibility(View.GONE);
            boolean hasMessage = message.length() > 0;
            messageBody.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            if (hasMessage) {
                messageBody.setText(message);
            }
        } else {
            if (message != null && message.length() != 0) {
                isDotVisible = false;
            }

            messageView.setVisibility(isDotVisible ? View.GONE : View.VISIBLE);
            if (!isDotVisible) {
                messageView.setText(message);
            }

            messageBody.setVisibility(View.GONE);
        }

        ImageView badge = holder.pictureView;
        badge.setVisibility(contentIcon != null ? View.VISIBLE : View.GONE);
        if (contentIcon != null) {
            badge.setImageDrawable(contentIcon);
            badge.setContentDescription(content.pictureDescription);
        }
        List lines = content.conversationLines;
        int lineCount = lines.size();
        ViewGroup conversationContainer = holder.conversationContainer;
        // Without bindTitle, or when there are no conversation lines, any previously added line
        // views are cleared.
        if (!bindTitle || !(lineCount != 0)) {
            if (conversationContainer.getChildCount() > 0) {
                conversationContainer.removeAllViews();
            }
        } else {
            // Example: 5 lines and 3 existing children inflate 2 more; 2 lines and 3 children
            // remove one view starting at index 2.
            int delta = lineCount - conversationContainer.getChildCount();
            if (delta != 0) {
                if (delta > 0) {
                    for (int index = 0; index < delta; index = index + 1) {
                        View inflated = DialogMessageFactory.inflate(conversationContainer, R.layout.popup_tile_notification_conversation_item);
                        // The holder is stored as the view's tag so the fill loop below can reach
                        // it without looking up views again.
                        inflated.setTag(new ConversationViewHolder(gestureHelper, inflated));
                        conversationContainer.addView(inflated);
                    }
                } else {
                    conversationContainer.removeViews(lineCount, -delta);
                }
            }

            // Each line view is refilled in place; sender and message are hidden individually when
            // empty.
            for (int index = 0; index < lineCount; index++) {
                ConversationEntry entry = (ConversationEntry) lines.get(index);
                View child = ViewUtils.childAt(conversationContainer, index);
                ConversationViewHolder childHolder = (ConversationViewHolder) child.getTag();

                childHolder.avatarView.setImageDrawable(entry.avatar);
                CharSequence lineTitle = entry.sender;
                boolean emptyTitle = lineTitle == null || lineTitle.length() == 0;
                childHolder.senderView.setVisibility(emptyTitle ? View.GONE : View.VISIBLE);
                if (!emptyTitle) {
                    childHolder.senderView.setText(lineTitle);
                }

                String lineText = entry.text;
                boolean emptyText = lineText == null || lineText.length() == 0;
                childHolder.messageView.setVisibility(emptyText ? View.GONE : View.VISIBLE);
                if (!emptyText) {
                    childHolder.messageView.setText(lineText);
                }
            }
        }

        ViewGroup actionContainer = holder.actionContainer;
        // Without both bindTitle and bindActions all existing chips are removed and nothing else
        // is bound.
        if (!bindTitle || !bindActions) {
            if (actionContainer.getChildCount() > 0) {
                actionContainer.removeAllViews();
                return;
            }
            return;
        }

        ReplyAction replyAction = content.replyAction;
        // When bindMessage is set and a reply action exists, the first action item is left out of
        // the chips, since buildContent moves the reply action to index 0.
        boolean hasReply = replyAction != null && bindMessage;
        Context rowContext = holder.root.getContext();
        ArrayList items = content.actions;
        // Example: 3 action items, a reply action with bindMessage set, and 2 reply choices give
        // actionCount 2 and desiredCount 4. The choices are appended whenever a reply action
        // exists, whether or not bindMessage is set.
        int actionCount = items.size() - (hasReply ? 1 : 0);
        List choices = replyAction != null ? replyAction.choices : null;
        int desiredCount = actionCount + (choices != null ? choices.size() : 0);
        int existingCount = actionContainer.getChildCount();
        int childDelta = desiredCount - existingCount;
        if (childDelta != 0) {
            if (childDelta > 0) {
                for (int index = 0; index < childDelta; index = index + 1) {
                    Chip chip = new Chip(rowContext, null);

                    // New chips take the body typeface of the current font set; reused chips keep
                    // whatever they already had.
                    FontSet activeFont = ((FontManager) fontManager).fontSet;
                    chip.setTypeface(activeFont.body.typeface);
                    actionContainer.addView(chip);
                }
            } else {
                // Surplus chips are removed from the end, leaving the first desiredCount in place.
                actionContainer.removeViews(desiredCount, -childDelta);
            }
        }

        int childCount = actionContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // The first actionCount chips show action items, shifted by one to skip the reply item
            // when hasReply is true; the rest show reply choices.
            boolean isProjectAction = index < actionCount;
            if (isProjectAction) {
                NotificationActionItem item = (NotificationActionItem) items.get(index + (hasReply ? 1 : 0));
                Chip chip = (Chip) ViewUtils.childAt(actionContainer, index);
                chip.setText(item.title);
                chip.setTag(item);
                chip.setChipIcon(item.icon);
                // Action chips get no stroke, while reply choice chips get the dimension-based
                // stroke width below.
                chip.setChipStrokeWidth(0.0f);
                ActionClickListener listener = new ActionClickListener(this, cache, content, item, 0);
                chip.setOnClickListener(listener);
            } else {
                float strokeWidth = DialogMessageFactory.getDimension(rowContext, R.dimen.notification_reply_chip_stroke_width);
                int choiceIndex = index - actionCount;
                CharSequence choiceText = (CharSequence) choices.get(choiceIndex);
                Chip chip = (Chip) ViewUtils.childAt(actionContainer, index);
                chip.setText(choiceText);
                // The choice text is stored as the chip's tag, and a click handler bound to the
                // reply action is attached.
                chip.setTag(choiceText);
                chip.setChipIcon(null);
                chip.setChipStrokeWidth(strokeWidth);
                ClickHandler2 listener = new ClickHandler2(cache, replyAction, chip, 1);
                chip.setOnClickListener(listener);
            }
        }
    }

    /**
     * Builds the full NotificationContent once and caches it. It collects up to three notification
     * actions, then smart actions and extra actions, picks a reply action, and builds messaging
     * data on N+ for MessagingStyle. It then derives header text, body text, icon, picture and
     * picture description. A cached value is returned at once.
     */
    public final NotificationContent buildContent() {
        AtomicReference cache = this.cachedContent;
        NotificationContent cached = (NotificationContent) cache.get();
        if (cached != null) {
            return cached;
        }

        Long storedId = this.itemId;
        // A fresh id is drawn from the shared counter when no item id is stored; the counter
        // advances even if this build later loses the publishing race.
        long contentId = storedId != null ? storedId.longValue() : HelpIdCounter.counter.getAndIncrement();
        ContentValue contentValue = this.getContent();
        Bundle bundle2 = this.extras;
        // The big title is read here and used for the header only when no messaging title is
        // available.
        CharSequence charSequence2 = bundle2.getCharSequence("android.title.big");
        ArrayList itemArrayList = new ArrayList();
        Notification notification = this.notification;

        // Older platforms keep the actions in the wearable extender.
        if (!FeatureFlags.ATLEAST_N && notification.extras.containsKey("android.wearable.EXTENSIONS")) {
            // Takes at most the first three wearable actions; those with a null or empty title are
            // dropped and not replaced, so fewer than three may remain.
            List<Notification.Action> actions = new Notification.WearableExtender(notification).getActions();
            if (actions != null && !actions.isEmpty()) {
                int min = Math.min(actions.size(), 3);
                for (int i = 0; i < min; i++) {
                    Notification.Action action = actions.get(i);
                    NotificationActionItem actionItem;
                    if (action != null) {
                        CharSequence charSequence1 = action.title;
                        if (charSequence1 != null) {
                            if (charSequence1.length() == 0) {
                                charSequence1 = null;
                            }
                            if (charSequence1 != null) {
                                actionItem = new NotificationActionItem(action, charSequence1, null, action.actionIntent);
                            } else {
                                actionItem = null;
                            }
                        } else {
                            actionItem = null;
                        }
                    } else {
                        actionItem = null;
                    }

                    if (actionItem != null) {
                        itemArrayList.add(actionItem);
                    }
                }
            }
        }
        // Notification.actions are used only when the wearable path produced nothing, with the
        // same limit of the first three and the same title filter.
        if (itemArrayList.isEmpty()) {
            Notification.Action[] notificationActions = notification.actions;
            if (notificationActions != null && notificationActions.length != 0) {
                int min_i = Math.min(notificationActions.length, 3);
                for (int i = 0; i < min_i; i++) {
                    Notification.Action act = notificationActions[i];
                    NotificationActionItem actionItem;
                    if (act != null) {
                        CharSequence charSequence1 = act.title;
                        if (charSequence1 != null) {
                            if (charSequence1.length() == 0) {
                                charSequence1 = null;
                            }
                            if (charSequence1 != null) {
                                actionItem = new NotificationActionItem(act, charSequence1, null, act.actionIntent);
                            } else {
                                actionItem = null;
                            }
                        } else {
                            actionItem = null;
                        }
                    } else {
                        actionItem = null;
                    }

                    if (actionItem != null) {
                        itemArrayList.add(actionItem);
                    }
                }
            }
        }

        // Smart actions fill the list up to four entries, but never more than two. Example: three
        // regular actions leave room for one smart action; none leave room for two.
        int max_action_count = Math.min(4 - itemArrayList.size(), 2);
        Context context = this.context;
        NotificationRules nrs3 = this.rules;
        if (max_action_count > 0) {
            List smartActions = nrs3.smartActions;
            // Smart actions are used only on Q and above; their icons are loaded here, unlike
            // regular actions, which get no icon.
            if (!smartActions.isEmpty() && FeatureFlags.ATLEAST_Q) {
                int count = Math.min(smartActions.size(), max_action_count);
                for (int i = 0; i < count; i++) {
                    Notification.Action action = (Notification.Action) smartActions.get(i);
                    CharSequence actionTitle = action.title;
                    NotificationActionItem actionItem;
                    if (actionTitle != null) {
                        if (actionTitle.length() == 0) {
                            actionTitle = null;
                        }
                        if (actionTitle != null) {
                            Icon actionIcon = ApiCompat2.getIcon(action);
                            Drawable iconDrawable = actionIcon != null ? Api23Impl.loadDrawable(actionIcon, context) : null;
                            actionItem = new NotificationActionItem(action, actionTitle, iconDrawable, action.actionIntent);
                        } else {
                            actionItem = null;
                        }
                    } else {
                        actionItem = null;
                    }
                    if (actionItem != null) {
                        itemArrayList.add(actionItem);
                    }
                }
            }
        }
        // Extra actions are appended after the capped entries and are not counted against the
        // limit.
        if (!this.extraActions.isEmpty()) {
            itemArrayList.addAll(this.extraActions);
        }

        ContextHolder actionsHolder = ContextHolder.INSTANCE;
        ReplyAction replyAction = null;
        // The reply action is the first item whose platform action has a free-form RemoteInput and
        // an action intent; items without a platform action, such as some extra actions, are
        // skipped. The loop stops at the first match.
        if (!itemArrayList.isEmpty()) {
            for (NotificationActionItem action : (ArrayList<NotificationActionItem>) itemArrayList) {
                Notification.Action realAction = action.action;
                if (realAction == null) {
                    continue;
                }
                RemoteInput[] remoteInputs = realAction.getRemoteInputs();
                if (remoteInputs == null) {
                    continue;
                }
                RemoteInput shouldMark = null;
                for (RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        shouldMark = remoteInput;
                        break;
                    }
                }
                if (shouldMark == null) {
                    continue;
                }
                PendingIntent actionIntent = realAction.actionIntent;
                if (actionIntent == null) {
                    continue;
                }
                // Reply choices come from the rules' smart replies, or when there are none from
                // the RemoteInput's own choices, or else the shared ContextHolder.INSTANCE
                // collection.
                Collection replies = (Collection) nrs3.smartReplies;
                if (replies.isEmpty()) {
                    CharSequence[] choices = shouldMark.getChoices();
                    if (choices != null) {
                        replies = ArrayUtils.toList(choices);
                    } else {
                        replies = null;
                    }
                    if (replies == null) {
                        replies = actionsHolder;
                    }
                }
                List replyList = (List) replies;
                // Example: five replies are cut to a view of the first three; three or fewer are
                // kept as they are.
                List shownReplies = replyList.size() > 3 ? replyList.subList(0, 3) : replyList;
                replyAction = new ReplyAction(this, action, realAction, actionIntent, shouldMark, shownReplies);
                break;
            }
        }
        // The action that accepts a reply goes first.
        if (replyAction != null && !itemArrayList.isEmpty()) {
            Object firstItem = CollectionUtils.first(itemArrayList);
            NotificationActionItem replyItem = replyAction.item;
            if (firstItem != replyItem) {
                // bindCard relies on this: it skips index 0 as the reply item when reply choices
                // are shown.
                itemArrayList.remove(replyItem);
                itemArrayList.add(0, replyItem);
            }
        }

        String template = this.template;
        // Messaging data is built only for the MessagingStyle template and only on N and above;
        // every other case leaves it null.
        boolean replyAvailable = ObjectUtils.areEqual(template, "android.app.Notification$MessagingStyle");
        MessagingSummary messaging;
        if (FeatureFlags.ATLEAST_N && replyAvailable) {
            // The notification colour adjusted by ensureContrast; it feeds the generated avatars
            // of the header and of the flat-text path.
            int notificationColor = LauncherCompat.ensureContrast(notification.color, -1, true, 3.0);
            Parcelable[] messages = bundle2.getParcelableArray("android.messages");
            if (messages != null) {
                CharSequence conversationTitle = bundle2.getCharSequence("android.conversationTitle");
                // Resolved only when a group has no sender and a fallback person is needed.
                kotlin.Lazy lazyUser = CoroutineLauncher3.lazy(3, new BundleFunction(16, bundle2));
                ArrayList parsedMessages = MessageCompat.parse(messages);
                List groups;
                // Zero messages give the shared fallback collection, one message gives a single
                // group, and two or more go through sender grouping.
                if (parsedMessages.size() < 2) {
                    if (!parsedMessages.isEmpty()) {
                        MessageCompat onlyMessage = (MessageCompat) CollectionUtils.first(parsedMessages);
                        groups = Collections.singletonList(new MessageGroup(onlyMessage));
                    } else {
                        groups = actionsHolder;
                    }
                } else {
                    // Consecutive messages from the same sender share one entry.
                    ArrayList grouped = new ArrayList(6);
                    groups = grouped;
                    MessageGroup currentGroup = null;
                    CharSequence lastSender = null;
                    for (MessageCompat parsed : (ArrayList<MessageCompat>) parsedMessages) {
                        PersonCompat sender = parsed.sender;
                        CharSequence senderKey;
                        if (sender == null) {
                            senderKey = null;
                        } else {
                            // A sender is identified by its key, or by its name when the key is
                            // null. Example: senders A, A, B, A give three groups: [A, A], [B],
                            // [A].
                            senderKey = sender.key;
                            if (senderKey == null) {
                                senderKey = sender.name;
                            }
                        }
                        if (currentGroup != null && TextUtils.equals(senderKey, lastSender)) {
                            currentGroup.messages.add(parsed);
                        } else {
                            currentGroup = new MessageGroup(parsed);
                            grouped.add(currentGroup);
                            lastSender = senderKey;
                        }
                    }
                }

                int groupCount = groups.size();
                boolean hasConversationTitle = this.hasConversationTitle;
                // One group in a conversation without a conversation title becomes flat text:
                // avatar from the sender, title from the sender or the fallback person, and the
                // messages joined as the body.
                if (groupCount == 1 && !hasConversationTitle) {
                    StringBuilder stringBuilder = new StringBuilder();
                    MessageGroup group = (MessageGroup) CollectionUtils.single(groups);
                    PersonCompat sender;
                    Drawable avatarDrawable;
                    // The avatar is used only on P and above: the sender's icon when it loads,
                    // otherwise a generated avatar.
                    if (FeatureFlags.ATLEAST_P && (sender = group.sender) != null) {
                        IconCompat senderIcon = sender.icon;
                        if (senderIcon == null || (avatarDrawable = senderIcon.loadDrawable(context)) == null) {
                            avatarDrawable = AvatarFactory.createAvatar(context, sender, notificationColor, false);
                        }
                    } else {
                        avatarDrawable = null;
                    }
                    if (conversationTitle == null || conversationTitle.length() == 0) {
                        PersonCompat titlePerson = group.sender;
                        if (titlePerson == null) {
                            titlePerson = (PersonCompat) lazyUser.getValue();
                        }
                        conversationTitle = titlePerson != null ? titlePerson.name : null;
                    }
                    // Lets the loop skip the newline after the last message. Example: three
                    // messages become "m1\nm2\nm3".
                    int lastIndex = ListUtils.lastIndex(group.messages);
                    int index = 0;
                    for (Object groupMessage : group.messages) {
                        stringBuilder.append(((MessageCompat) groupMessage).text);
                        if (index != lastIndex) {
                            stringBuilder.append('\n');
                        }
                        index++;
                    }
                    // Flat text path: body text is set and the conversation list is the shared
                    // fallback collection.
                    messaging = new MessagingSummary(avatarDrawable, conversationTitle, stringBuilder, actionsHolder);
                } else {
                    ArrayList entries = new ArrayList();
                    // Only the last six groups become lines. Example: nine groups give start 3, so
                    // groups 3 to 8 are shown.
                    int start = groups.size() - 6;
                    if (start < 0) {
                        start = 0;
                    }
                    int end = groups.size();
                    for (int i = start; i < end; i++) {
                        MessageGroup group = (MessageGroup) groups.get(i);
                        PersonCompat sender = group.sender;
                        // A group without a sender uses the fallback person; when that is null
                        // too, the line has no avatar and no name.
                        if (sender == null) {
                            sender = (PersonCompat) lazyUser.getValue();
                        }
                        ArrayList groupMessages = group.messages;
                        ListUtils.lastIndex(groupMessages);
                        Drawable avatarDrawable;
                        if (sender != null) {
                            IconCompat senderIcon = sender.icon;
                            if (senderIcon == null || (avatarDrawable = senderIcon.loadDrawable(context)) == null) {
                                int someColor2 = LauncherCompat.ensureContrast(notification.color, -1, true, 3.0);
                                avatarDrawable = AvatarFactory.createAvatar(context, sender, someColor2, true);
                            }
                        } else {
                            avatarDrawable = null;
                        }
                        CharSequence senderName = sender != null ? sender.name : null;
                        // The group's messages are joined with newlines into one line of text.
                        String joined = CollectionUtils.joinToString(groupMessages, "\n", null, null, new IndexedFunction(15), 30);
                        entries.add(new ConversationEntry(avatarDrawable, senderName, joined));
                    }
                    Drawable someAvatar;
                    // Header avatar: without a conversation title it comes from the first group
                    // that has a sender; with a title the notification's large icon is used.
                    if (!hasConversationTitle) {
                        Iterator iterator = groups.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((MessageGroup) candidate).sender == null);
                        MessageGroup firstWithSender = (MessageGroup) candidate;
                        PersonCompat sender;
                        if (firstWithSender != null && (sender = firstWithSender.sender) != null) {
                            IconCompat senderIcon = sender.icon;
                            if (senderIcon == null || (someAvatar = senderIcon.loadDrawable(context)) == null) {
                                someAvatar = AvatarFactory.createAvatar(context, sender, notificationColor, false);
                            }
                        } else {
                            someAvatar = null;
                        }
                    } else {
                        Icon largeIcon = Api23Impl.getLargeIcon(notification);
                        if (largeIcon != null) {
                            someAvatar = Api23Impl.loadDrawable(largeIcon, context);
                        } else {
                            someAvatar = null;
                        }
                    }
                    // List path: no body text, and the header title is the conversation title as
                    // read, possibly null.
                    messaging = new MessagingSummary(someAvatar, conversationTitle, null, entries);
                }
            } else {
                messaging = null;
            }
        } else {
            messaging = null;
        }

        Object conversationLines = messaging != null ? messaging.conversation : null;
        Object lines = conversationLines == null ? actionsHolder : conversationLines;
        CharSequence title;
        // Title order: a non-empty messaging title; else the big title, except when it matches the
        // plain title, which gives null; else the content's title.
        if (messaging == null || (title = (CharSequence) messaging.title) == null || title.length() == 0) {
            if (charSequence2 != null && charSequence2.length() != 0) {
                if (ObjectUtils.areEqual(contentValue.plainTitle, charSequence2)) {
                    title = null;
                } else {
                    title = charSequence2;
                }
            } else {
                title = contentValue.title;
            }
        }
        // Example: with title "Alice" and sub-text "Work" the header is both joined through the
        // concatenation_dot string. With only a sub-text the header is the sub-text; without a
        // sub-text it is the title.
        CharSequence headerText = bundle2.getCharSequence("android.subText");
        if (headerText != null && headerText.length() != 0) {
            if (title != null && title.length() != 0) {
                title = context.getString(R.string.concatenation_dot, title, headerText);
                headerText = title;
            }
        } else {
            headerText = title;
        }

        CharSequence text;
        // Messaging rows use the flat text when present and an empty string on the list path.
        if (messaging != null) {
            CharSequence messageText = (StringBuilder) messaging.text;
            text = messageText == null ? "" : messageText;
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            buildText:
            {
                // The car-extender conversation is used only on M up to, but not including, N, and
                // only when it has participants and messages.
                if (!FeatureFlags.ATLEAST_N && FeatureFlags.ATLEAST_M && bundle2.containsKey("android.car.EXTENSIONS")) {
                    Notification.CarExtender.UnreadConversation unread = ApiCompat2.getUnreadConversation(Api23Impl.newCarExtender(notification));
                    if (unread != null) {
                        String[] participants = ApiCompat2.getParticipants(unread);
                        String[] messageLines = ApiCompat2.getMessages(unread);
                        if (participants != null && participants.length != 0 && messageLines != null && messageLines.length != 0) {
                            StringBuilder names = new StringBuilder();
                            int i = 0;
                            for (String participant : participants) {
                                if (participant != null && participant.length() != 0) {
                                    names.append(participant);
                                    if (i < ApiCompat2.getParticipants(unread).length - 1) {
                                        names.append(", ");
                                    }
                                }
                                i++;
                            }
                            if (names.length() > 0) {
                                // Participant names are bold (StyleSpan 1 is Typeface.BOLD) and
                                // end with a newline; one more newline is added before the
                                // messages.
                                builder.append(names, new StyleSpan(1), 0).append('\n');
                                if (messageLines.length != 0) {
                                    builder.append('\n');
                                }
                            }
                            int index = 0;
                            for (int i3 = 0; i3 < messageLines.length; i3++) {
                                String line = messageLines[i3];
                                if (line != null && line.length() != 0) {
                                    builder.append(line);
                                    if (index < messageLines.length - 1) {
                                        builder.append('\n');
                                    }
                                }
                                index++;
                            }
                            StyleHelper.appendSummaryText(bundle2, builder);
                            // Leaves the labelled block, so the template-based text below is
                            // skipped.
                            break buildText;
                        }
                    }
                }
                // InboxStyle joins its non-empty lines with newlines and adds the summary text.
                if ("android.app.Notification$InboxStyle".equals(template)) {
                    CharSequence[] textLines = bundle2.getCharSequenceArray("android.textLines");
                    if (textLines != null && textLines.length != 0) {
                        int i = 0;
                        for (CharSequence line : textLines) {
                            if (line != null && line.length() != 0) {
                                builder.append(line);
                                if (i < textLines.length - 1) {
                                    builder.append('\n');
                                }
                            }
                            i++;
                        }
                    }
                    StyleHelper.appendSummaryText(bundle2, builder);
                } else if ("android.app.Notification$BigTextStyle".equals(template) || "android.app.Notification$BigPictureStyle".equals(template)) {
                    CharSequence bigText = bundle2.getCharSequence("android.bigText");
                    if (bigText != null && bigText.length() != 0) {
                        builder.append(bigText);
                    } else {
                        StyleHelper.appendContentText(bundle2, builder);
                    }
                    StyleHelper.appendSummaryText(bundle2, builder);
                } else {
                    StyleHelper.appendContentText(bundle2, builder);
                }
            }
            // Removes every TextAppearanceSpan from the body, so spans of other types such as bold
            // remain.
            TextAppearanceSpan[] spans = builder.getSpans(0, builder.length(), TextAppearanceSpan.class);
            for (TextAppearanceSpan span : spans) {
                builder.removeSpan(span);
            }
            text = builder;
        }

        Drawable drawable = null;
        // Icon order: the conversation shortcut icon on S and above, then the messaging avatar,
        // then the large icon (for BigPicture the big large icon when that key exists), and
        // finally a tinted small icon.
        if (FeatureFlags.ATLEAST_S) {
            ShortcutInfo info = nrs3.shortcutInfo;
            if (info != null) {
                try {
                    LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    // The icon is loaded at the display's density.
                    int density = context.getResources().getDisplayMetrics().densityDpi;
                    try {
                        drawable = launcherApps.getShortcutIconDrawable(info, density);
                    } catch (Exception e) {
                        // Any failure from LauncherApps is wrapped so the single outer catch can
                        // turn it into a missing icon.
                        throw new NougatShortcutOpException(1, e);
                    }
                } catch (NougatShortcutOpException e) {
                    // Without a shortcut icon the notification's own icons are used below.
                    drawable = null;
                }
            }
        }

        boolean isBigPicture = ObjectUtils.areEqual(template, "android.app.Notification$BigPictureStyle");
        if (drawable == null) {
            if ((messaging != null ? (Drawable) messaging.avatar : null) != null) {
                drawable = (Drawable) messaging.avatar;
            } else if (isBigPicture) {
                // When the big large icon key exists, its value is used even if it loads to
                // nothing; the plain large icon is then not tried.
                if (bundle2.containsKey("android.largeIcon.big")) {
                    Parcelable parcelable;
                    if (FeatureFlags.ATLEAST_T) {
                        parcelable = (Parcelable) bundle2.getParcelable("android.largeIcon.big");
                    } else {
                        parcelable = bundle2.getParcelable("android.largeIcon.big");
                    }
                    if (parcelable != null) {
                        // The value may be an Icon (M and above) or a Bitmap; any other type
                        // leaves no drawable.
                        if (FeatureFlags.ATLEAST_M && ApiCompat2.isIcon(parcelable)) {
                            drawable = Api23Impl.loadDrawable(Api23Impl.asIcon(parcelable), context);
                        } else if (parcelable instanceof Bitmap) {
                            drawable = new ScaledBitmapDrawable((Bitmap) parcelable);
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = null;
                    }
                } else {
                    Icon largeIcon;
                    if (FeatureFlags.ATLEAST_M && (largeIcon = Api23Impl.getLargeIcon(notification)) != null) {
                        drawable = Api23Impl.loadDrawable(largeIcon, context);
                    } else {
                        drawable = null;
                    }
                }
            } else {
                Icon largeIcon;
                if (FeatureFlags.ATLEAST_M && (largeIcon = Api23Impl.getLargeIcon(notification)) != null) {
                    drawable = Api23Impl.loadDrawable(largeIcon, context);
                } else {
                    drawable = null;
                }
            }
        }

        // No avatar or large icon: fall back to the tinted small icon.
        if (drawable == null) {
            Icon smallIcon;
            Drawable icon2;
            if (FeatureFlags.ATLEAST_M && (smallIcon = Api23Impl.getSmallIcon(notification)) != null) {
                icon2 = Api23Impl.loadDrawable(smallIcon, context);
            } else {
                icon2 = null;
            }
            // A bundled drawable resource stands in when no small icon could be loaded.
            Drawable drawable3 = icon2 == null ? context.getDrawable(NPFog.d(2143161445)) : icon2;
            int tint = LauncherCompat.ensureContrast(notification.color, -1, true, 3.0);
            TintColors colors = new TintColors(-1, tint);
            // mutate() gives this drawable its own state, so tinting it does not change other
            // users of the same resource.
            Drawable drawable4 = drawable3.mutate();
            drawable = new BadgeIconDrawable(drawable4, colors, 0.5F);
        }

        ScaledBitmapDrawable picture;
        // A picture exists only for BigPicture rows that carry a Bitmap under the picture key.
        if (isBigPicture) {
            if (bundle2.containsKey("android.picture")) {
                Parcelable pictureParcelable;
                if (FeatureFlags.ATLEAST_T) {
                    pictureParcelable = bundle2.getParcelable("android.picture");
                } else {
                    pictureParcelable = bundle2.getParcelable("android.picture");
                }
                Bitmap bitmap = (Bitmap) pictureParcelable;
                if (bitmap != null) {
                    picture = new ScaledBitmapDrawable(bitmap);
                } else {
                    picture = null;
                }
            } else {
                picture = null;
            }
        } else {
            picture = null;
        }

        String picContentDescription;
        // The picture's content description is read only for BigPicture rows on S and above.
        if (isBigPicture && FeatureFlags.ATLEAST_S) {
            picContentDescription = bundle2.getString("android.pictureContentDescription");
        } else {
            picContentDescription = null;
        }

        NotificationContent content = new NotificationContent(
                contentId,
                headerText,
                text,
                (List) lines,
                drawable,
                picture,
                picContentDescription,
                itemArrayList,
                replyAction
        );
        // Publishes the content only while the cache is empty. If another thread stored one first,
        // the loop ends and this call returns its own object, while later calls get the stored
        // one.
        while (!cache.compareAndSet(null, content) && cache.get() == null) {
        }

        return content;
    }

    /**
     * Shows the content's summary text after a " • " prefix, or hides the view when there is no
     * summary. The prefixed string is cached on the ContentValue together with the text it came
     * from, so repeated binds with the same text reuse it. Example: summary "3 new" gives " • 3
     * new".
     */
    public final void bindSubText(TextHolder notificationActionsViewHolder) {
        String subText;

        ContentValue contentValue = this.getContent();
        final SummaryText summary = contentValue.summary;
        if (summary != null) {
            CharSequence sumText = summary.getText();

            // A cache hit needs the current summary text to equal the last one seen; otherwise the
            // string is rebuilt and both cache fields are replaced.
            if (ObjectUtils.areEqual(sumText, contentValue.cachedSummary)) {
                subText = contentValue.cachedSubText;
            } else {
                CharSequence seqSumText = sumText;

                contentValue.cachedSummary = seqSumText;
                CharSequence bullet = " \u2022 ";
                StringBuilder stringBuilderBullet = new StringBuilder();
                stringBuilderBullet.append(bullet);
                stringBuilderBullet.append(seqSumText);
                subText = stringBuilderBullet.toString();
                contentValue.cachedSubText = subText;
            }
        } else {
            subText = null;
        }

        // A present summary always yields a non-empty string because of the prefix, so the view is
        // hidden only when there is no summary.
        boolean summaryEmpty = (subText != null && subText.length() != 0) ? false : true;

        int summaryVis = summaryEmpty ? View.GONE : View.VISIBLE;

        TextView UiSummary = notificationActionsViewHolder.subTextView;
        UiSummary.setVisibility(summaryVis);

        if (summaryEmpty) {
            return;
        }

        UiSummary.setText(subText);
    }
}
