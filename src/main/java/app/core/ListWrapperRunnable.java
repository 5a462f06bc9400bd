/*
 * Builds small UI and data callbacks: each instance holds a branch index and two captured objects,
 * and apply casts its argument and those objects to the types that branch expects. Branches fill
 * in a secret-command confirmation dialog, fill a notification-settings bottom sheet, add a
 * category name, store entities, insert a shortcut, attach an image listener, fill a
 * weather-location dialog, open a URL, or turn click events into items. The caller must pass the
 * index and the matching receiver, extra and argument types together, because each branch casts
 * without checks. Most branches return Unit; index 3 and the default branch return a computed
 * value.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import np.NPFog;

// Runs one of several small callbacks, chosen by index, on the given argument.
public final class ListWrapperRunnable implements ObjectFunction {
    /**
     * Picks the branch in apply; any value outside 0 to 7 runs the click-event mapping in the
     * default branch.
     */
    public final int index;
    /**
     * Captured object that each branch casts to its own type: the command call, repository,
     * syncer, store, parent, activity, handler, context or event list.
     */
    public final Object receiver;
    public final Object extra;

    public ListWrapperRunnable(Object receiver, int i, Object extra) {
        this.index = i;
        this.receiver = receiver;
        this.extra = extra;
    }

    /**
     * Reads the index on every call, so one instance always runs the same branch; a mismatched
     * argument type fails with ClassCastException at the first cast.
     */
    @Override
    public final Object apply(Object arg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object extra = this.extra;
        Object receiver = this.receiver;
        switch (this.index) {
            case 0:
                DialogBuilder dialogHost = (DialogBuilder) arg;
                Context context = dialogHost.context;
                dialogHost.setTitle(context.getText(R.string.secret_command_dialog_title));
                // Builds the command text as a slash, the key, then each argument after a dot, so
                // key "foo" with arguments "a" and "b" gives "/foo.a.b".
                StringBuilder sb = new StringBuilder("/");
                SecretCommandCall call = (SecretCommandCall) receiver;
                sb.append(call.command.key);
                Iterator argIterator = ((List) call.arguments).iterator();
                while (argIterator.hasNext()) {
                    sb.append('.');
                    sb.append((String) argIterator.next());
                }
                String commandText = sb.toString();
                dialogHost.setContentView(R.layout.dialog_content_highlighted_text, new TextContentBinder(commandText, 1));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SecretCommand command = call.command;
                String description = command.description;
                if (description != null) {
                    // Style 2 is italic in Android's Typeface constants; the span runs from the
                    // length taken before the append, so it covers only the description.
                    StyleSpan styleSpan = new StyleSpan(2);
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append((CharSequence) description);
                    spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                    spannableStringBuilder.append((CharSequence) "\n\n");
                }
                CommandAccess internalOnly = CommandAccess.INTERNAL_ONLY;
                CommandAccess access = command.access;
                // The extra is cast to an activity holder only on this path, so callers whose
                // command is neither internal-only nor SHORTCUT may pass any extra.
                if (access == internalOnly || command == SecretCommand.SHORTCUT) {
                    Drawable drawable = ((ActivityHolder) extra).hostActivity.getDrawable(NPFog.d(2143162160));
                    KotlinHelpers.appendImage(spannableStringBuilder, new DrawableSpan(drawable, 1.8f, true));
                    spannableStringBuilder.append(context.getText(R.string.internal_secret_command_allowed));
                    spannableStringBuilder.append((CharSequence) "\n\n");
                }
                // The general dialog message always comes last, after the optional description and
                // internal-use notice.
                spannableStringBuilder.append(context.getText(R.string.secret_command_dialog_message));
                IntentLauncher.setMessage(dialogHost, spannableStringBuilder, 6);
                IntentLauncher.setPositiveButton(dialogHost, context.getText(R.string.secret_command_dialog_button_run), null, false, false, null, 62);
                IntentLauncher.setNeutralButton(dialogHost, context.getText(R.string.button_learn_more), null, 6);
                return unit;
            case 1:
                BottomSheet bottomSheet = (BottomSheet) arg;
                bottomSheet.setTitle(bottomSheet.context.getText(R.string.button_change_settings));
                AppRepository appRepository = (AppRepository) receiver;
                Context sheetContext = bottomSheet.context;
                // Both rows share the same repository and context; the second argument (0 or 1)
                // and the action's index tell the battery row from the autostart row.
                SheetHelpers.addCheckboxItem(bottomSheet, 0, sheetContext.getText(R.string.dialog_notifications_broken_button_battery), null, null, new NotificationFixAction(appRepository, (Context) extra, 0), null, false, false, null, null, 1004);
                SheetHelpers.addCheckboxItem(bottomSheet, 1, sheetContext.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new NotificationFixAction(appRepository, (Context) extra, 1), null, false, false, null, null, 1004);
                return unit;
            case 2:
                Long l = (Long) arg;
                // Calling getClass forces a NullPointerException when the flag or the syncer is
                // null, before any work is done.
                l.getClass();
                ((AccountSyncer) receiver).getClass();
                // Readable names of the category flags
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put(1L, "game");
                linkedHashMap.put(8L, "news");
                linkedHashMap.put(16L, "music");
                linkedHashMap.put(32L, "video player");
                linkedHashMap.put(64L, "web browser");
                linkedHashMap.put(128L, "photography");
                linkedHashMap.put(256L, "photography");
                linkedHashMap.put(512L, "image gallery");
                linkedHashMap.put(1024L, "calling");
                linkedHashMap.put(2048L, "contacts");
                linkedHashMap.put(4096L, "text messaging");
                linkedHashMap.put(8192L, "email");
                linkedHashMap.put(16384L, "calendar");
                linkedHashMap.put(32768L, "clock and sleep");
                linkedHashMap.put(65536L, "launcher");
                linkedHashMap.put(131072L, "icon pack");
                linkedHashMap.put(262144L, "wallpaper");
                linkedHashMap.put(524288L, "maps and navigation");
                linkedHashMap.put(1048576L, "books");
                linkedHashMap.put(2097152L, "app store");
                linkedHashMap.put(4194304L, "settings");
                linkedHashMap.put(8388608L, "keyboard");
                // Looks up the exact Long value, so a value combining two flags such as 9 (1 and
                // 8) finds no entry and adds nothing.
                String category = (String) linkedHashMap.get(l);
                // Unknown flags are skipped, so the extra list only ever gains names from the
                // table.
                if (category != null) {
                    ((ArrayList) extra).add(category);
                }
                return unit;
            case 3:
                Continuation continuation = (Continuation) arg;
                // Returns whatever the store call returns for this continuation rather than Unit,
                // so callers of this branch get its result.
                return ParcelWriter.storeAll((EntityStore) receiver, (ArrayList) extra, continuation);
            case 4:
                ItemDao targetDao = (ItemDao) extra;
                ShortcutEntity entity = ((ShortcutEntitySource) arg).toEntity();
                // The parent's id must be set before insert so the stored shortcut is linked to
                // its app.
                entity.appId = ((ShortcutParent) receiver).id;
                try {
                    targetDao.insert(entity);
                } catch (SQLException e) {
                    // A failed insert is reported and swallowed; the branch still returns Unit, so
                    // the caller cannot tell the row was not written.
                    CoroutineBuilders.reportException(e);
                }
                return unit;
            case 5:
                ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) arg;
                WallpaperCollectionCompanion wallpaperCollectionCompanion = WallpaperCollectionActivity.Companion;
                // Index 18 picks the callback's branch; the activity and wallpaper are captured
                // for when the image request reports back.
                imageRequestBuilder.listener = new ContextCallback((WallpaperCollectionActivity) receiver, 18, (WallpaperInfo) extra);
                return unit;
            case 6:
                DialogBuilder locationDialog = (DialogBuilder) arg;
                Context dialogContext = locationDialog.context;
                locationDialog.setTitle(dialogContext.getText(R.string.weather_location_fixed));
                // The tag and the cancelable flag are set before the list item is added, on the
                // same builder the caller will show.
                locationDialog.tag = "WEATHER_LOCATION";
                locationDialog.cancelable = true;
                PackActionHandler packActionHandler = (PackActionHandler) receiver;
                IntentLauncher.addListItem(locationDialog, null, dialogContext.getString(NPFog.d(2141456951)), null, R.drawable.ic_ip_act_location, 113, null, null, new ReceiveAction(packActionHandler, 2, (WeatherSettings) extra), new ListIcon(2), 397);
                return unit;
            case 7:
                // The argument is ignored; the URL and context come only from the captured fields.
                ToastUtils.openUrl((Context) receiver, (String) extra);
                return unit;
            default:
                ItemDao dao = (ItemDao) arg;
                Iterable iterable = (Iterable) ((List) receiver);
                // Presizes the result to the input's size, or 10 when the size cannot be read.
                int capacity = CollectionUtils2.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(capacity);
                Iterator eventIterator = iterable.iterator();
                while (eventIterator.hasNext()) {
                    // Each event passes through the DAO's mapper first, so the key, the
                    // registration and the item all come from the mapped event.
                    ClickEvent clickEvent = (ClickEvent) dao.mapper.transform((ClickEvent) eventIterator.next());
                    EventKey key = clickEvent.toKey();
                    ((EventRegistry) extra).register(clickEvent, key);
                    arrayList.add(dao.toItem(key));
                }
                // Returns a list with one item per event in input order; an empty input gives an
                // empty list.
                return arrayList;
        }
    }
}
