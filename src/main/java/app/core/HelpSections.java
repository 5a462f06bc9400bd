/*
 * Appends tappable rows to a bottom sheet's item list. Each row's position is the list size just
 * before it is added, so rows are numbered in the order they are added. Guide rows get a click
 * lambda built here, while community rows get a SocialLinkAction, told apart by index 0 or 1.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * Fills the help sheets: guide rows that link to help articles (a tap logs the row's analytics
 * event, if it has one, and opens the article) and the rows of the community channels.
 */
public final class HelpSections {
    /** Analytics tracker the help events are logged to. */
    public final Object owner;
    public final AlertDialogs dialogs;

    public HelpSections(Object owner, AlertDialogs dialogs) {
        this.owner = owner;
        this.dialogs = dialogs;
    }

    /** Adds a row with icon, title and optional description that opens url when tapped. */
    public final void addGuide(BottomSheet sheet, CharSequence title, CharSequence description, int iconRes, String url, String event) {
        // The lambda receives the dialog and the tapped view; the dialog, cast to SheetDialog,
        // supplies the context that the view intent is started from.
        Function2<Object, Object, Object> open = (dialog, view) -> {
            if (event != null) {
                AnalyticsEvents.logEvent(this.owner, event);
            }
            IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), ((SheetDialog) dialog).context, (View) view);
            return UnitResult.INSTANCE;
        };
        // Read before the add, so the first row on an empty sheet gets position 0.
        int position = sheet.items.size();
        sheet.items.add(new SheetItem(title, description, iconRes, open, null, position, url, false, R.layout.dialog_sheet_tile_no_selection_indicator, sheet.host.failureTrigger, true, false, null));
    }

    /**
     * Adds the community rows (Telegram group, then Discord server); with withSummaries false the
     * rows show their titles only.
     */
    public final void populate(BottomSheet sheet, boolean withSummaries) {
        addLinkRow(sheet, R.string.pref_telegram_group, withSummaries ? R.string.pref_telegram_group_summary : 0, R.drawable.ic_ip_app_org_telegram_messenger, new SocialLinkAction(this, sheet, 0));
        addLinkRow(sheet, R.string.pref_discord, withSummaries ? R.string.pref_discord_summary_new : 0, R.drawable.ic_ip_app_com_discord, new SocialLinkAction(this, sheet, 1));
    }

    private void addLinkRow(BottomSheet sheet, int titleRes, int summaryRes, int iconRes, SocialLinkAction action) {
        // A summary resource of 0 means no summary; populate passes 0 for every row when
        // withSummaries is false.
        CharSequence summary = summaryRes != 0 ? sheet.context.getText(summaryRes) : null;
        int position = sheet.items.size();
        // Where addGuide passes the url as the seventh argument, this row passes the action's
        // index.
        sheet.items.add(new SheetItem(sheet.context.getText(titleRes), summary, iconRes, action, null, position, action.index, false, R.layout.dialog_sheet_tile_no_selection_indicator, sheet.host.failureTrigger, true, false, null));
    }
}
