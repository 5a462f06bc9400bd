/*
 * Fills in one of several settings sheets or dialogs, chosen by the kind fixed at construction,
 * and reads current values from the shared SettingsHolder. Callers pass a BottomSheet for kinds 0,
 * 1, 2 and 4, and a DialogBuilder for kind 3 and every other kind; passing the wrong type fails
 * with a ClassCastException on the cast. Each item gets a SettingToggleListener, a
 * SettingActionListener or a similar handler built on the same holder plus a numeric id, so taps
 * route back into it. Every branch returns UnitResult.INSTANCE once the builder has been
 * populated.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import np.NPFog;

public final class SettingsScreenFunction implements ObjectFunction {
    /**
     * Fixed per instance; values 0 to 4 pick their own branch, and any other value falls through
     * to the pro-feature dialog.
     */
    public final int kind;

    public final SettingsHolder settings;

    public SettingsScreenFunction(SettingsHolder settings_screen, int i) {
        this.kind = i;
        this.settings = settings_screen;
    }

    @Override
    public final Object apply(Object params) {
        // kind selects which sheet or dialog gets built
        switch (this.kind) {
            // Notifications sheet: a previews switch that reflects the stored previews flag,
            // followed by a summary switch.
            case 0:
                BottomSheet helpers3 = (BottomSheet) params;
                BaseLauncherActivity activity = helpers3.context;
                helpers3.setTitle(activity.getText(R.string.notifications));
                SettingsHolder settings_screen = this.settings;
                SheetHelpers.addSwitchItem(helpers3, 0, activity.getText(R.string.pref_notification_previews), activity.getText(R.string.notification_onboarding_title), helpers3.resolveIcon(R.drawable.ic_ip_act_message), new SettingToggleListener(settings_screen, 1), ((SettingsRepository) settings_screen.repository).previews, 416);
                NotificationListener listener = NotificationProvider.getInstance();
                // Either the listener or its batcher may be missing; a null here turns the summary
                // switch off and drops the arrival text.
                NotificationBatcher batch = listener != null ? listener.batcher : null;
                boolean summaryEnabled = ((SettingsRepository) settings_screen.repository).isSummaryEnabled();
                String arrivalSummaryText = batch != null ? batch.getArrivalSummaryText() : null;
                // With arrival text, the description joins the summary description and that text
                // through the concatenation_dot format; without it, a separate string resource is
                // used.
                String summaryDescription = arrivalSummaryText != null
                        ? DialogMessageFactory.formatMessage(helpers3.context, R.string.concatenation_dot, 0, R.string.notification_summary_description, arrivalSummaryText, null, 18)
                        : activity.getString(NPFog.d(2141457467));
                // Checked only when a batcher exists and the summary setting is on, so the saved
                // setting alone never shows the switch as on.
                SheetHelpers.addSwitchItem(helpers3, 1, activity.getText(R.string.notification_summary), summaryDescription, helpers3.resolveIcon(R.drawable.ic_ip_act_inbox), new SettingToggleListener(settings_screen, 2), (batch == null || !summaryEnabled) ? false : true, 416);
                return UnitResult.INSTANCE;
            case 1:
                // Uninstall sheet: an explanatory message, contact and uninstall actions with
                // handler ids 2 and 3, and a cancel button.
                BottomSheet helpers4 = (BottomSheet) params;
                BaseLauncherActivity activity2 = helpers4.context;
                helpers4.setTitle(activity2.getText(R.string.uninstall_launcher));
                SheetHelpers.addMessage(helpers4, activity2.getText(R.string.uninstall_launcher_text), 14);
                SheetHelpers.addActionItem(helpers4, 1, activity2.getText(R.string.pref_contact_us), null, helpers4.resolveIcon(R.drawable.ic_ip_act_mail), new SettingActionListener(this.settings, 2), false, 980);
                SheetHelpers.addActionItem(helpers4, 2, activity2.getText(R.string.app_options_uninstall), null, helpers4.resolveIcon(R.drawable.ic_ip_act_delete), new SettingActionListener(this.settings, 3), false, 980);
                SheetHelpers.addCancelButton(helpers4);
                return UnitResult.INSTANCE;
            case 2:
                BottomSheet calendarSheet = (BottomSheet) params;
                // Only this branch clears closeOnClick; the other sheets keep whatever the
                // BottomSheet has by default.
                calendarSheet.closeOnClick = false;
                BaseLauncherActivity activity5 = calendarSheet.context;
                calendarSheet.setTitle(activity5.getText(R.string.pref_home_widget_calendar));
                // The show-calendar switch reads true when its key has never been written, while
                // the events switch below reads false in that case.
                SheetHelpers.addSwitchItem(calendarSheet, "dralalio.launcher.key.SHOW_CALENDAR", activity5.getText(R.string.pref_show_date), activity5.getText(R.string.pref_calendar_agenda_launch_tip_short), null, new SettingToggleListener(this.settings, 4), this.settings.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true), 424);
                // Events count as enabled only when both the saved preference and the Pro
                // state agree; either one alone leaves the toggle off.
                boolean eventsEnabled = this.settings.preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && ((LayoutRepository) this.settings.layoutRepository).getState().enabled;
                SheetHelpers.addSwitchItem(calendarSheet, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", activity5.getText(R.string.pref_calendar_home_events), null, new IconSpec(R.drawable.ic_ip_act_event, 1, null), new SettingToggleListener(this.settings, 5), eventsEnabled, 292);
                SheetHelpers.addActionItem(calendarSheet, "KEY_CALENDAR_FILTER", activity5.getText(R.string.pref_calendar_filter), null, new IconSpec(R.drawable.ic_ip_act_filter, 1, null), new SettingActionListener(this.settings, 6), false, 724);
                return UnitResult.INSTANCE;
            case 3:
                // Filter dialog: loads the holder's options list and adds one button labelled to
                // keep the filter disabled.
                DialogBuilder filterDialog = (DialogBuilder) params;
                Context activity4 = filterDialog.context;
                filterDialog.setTitle(activity4.getText(R.string.pref_calendar_filter));
                filterDialog.actionStarted = true;
                filterDialog.setOptionsFrom(this.settings.options, false);
                IntentLauncher.addButton(filterDialog, activity4.getText(R.string.button_keep_disabled), null, 6);
                return UnitResult.INSTANCE;
            case 4:
                // Notification summary sheet: a note and two descriptive items without handlers,
                // then either the batching controls or a prompt for notification access.
                BottomSheet preferenceListHelper = (BottomSheet) params;
                BaseLauncherActivity activity3 = preferenceListHelper.context;
                preferenceListHelper.setTitle(activity3.getText(R.string.notification_summary));
                SheetHelpers.addMessage(preferenceListHelper, activity3.getText(R.string.notification_summary_experimental_note), 14);
                SheetHelpers.addActionItem(preferenceListHelper, 0, activity3.getText(R.string.notification_summary_reduce_interruptions), activity3.getText(R.string.notification_summary_reduce_interruptions_summary), preferenceListHelper.resolveIcon(R.drawable.ic_ip_act_snooze), null, false, 880);
                SheetHelpers.addActionItem(preferenceListHelper, 1, activity3.getText(R.string.notification_summary_no_missing_out), activity3.getText(R.string.notification_summary_no_missing_out_summary), preferenceListHelper.resolveIcon(R.drawable.ic_ip_act_urgent_message), null, false, 880);
                NotificationListener listener2 = NotificationProvider.getInstance();
                // The controls need both a running listener and batching turned on in settings;
                // otherwise the else branch shows the notification-access message instead.
                if (listener2 != null && ((SettingsRepository) this.settings.repository).isBatchingEnabled()) {
                    ShownShortcutList shown = ((ShortcutRepository) this.settings.shortcuts).shown;
                    // With no shown apps the summary is the select_apps plural for quantity 0;
                    // otherwise the shown list is joined into one string, with each entry mapped
                    // by SurveyActionFunction kind 3.
                    String summaryChars = shown.items.isEmpty() ? activity3.getResources().getQuantityString(R.plurals.select_apps, 0, 0) : CollectionUtils4.joinToString(shown, null, null, null, new SurveyActionFunction(3), 31);
                    // The app chooser and the silent and conversation switches appear only while a
                    // batcher exists; silent batching reads off by default and excluding
                    // conversations reads on by default.
                    if (listener2.batcher != null) {
                        SheetHelpers.addActionItem(preferenceListHelper, 2, activity3.getText(R.string.notification_summary_choose_apps), summaryChars, null, new ActionHandler2(this.settings, 14, preferenceListHelper), false, 984);
                        SharedPreferences preferences = this.settings.preferences;
                        SheetHelpers.addSwitchItem(preferenceListHelper, 3, activity3.getText(R.string.notification_summary_include_silent), activity3.getText(R.string.notification_summary_include_silent_summary), null, new SettingToggleListener(this.settings, 6), preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false), 424);
                        SheetHelpers.addSwitchItem(preferenceListHelper, 4, activity3.getText(R.string.notification_summary_exclude_conversations), activity3.getText(R.string.notification_summary_exclude_conversations_summary), null, new SettingToggleListener(this.settings, 7), preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true), 424);
                    }
                    // Added whenever the outer condition holds, even without a batcher; the first
                    // argument passes whether a batcher currently exists.
                    preferenceListHelper.addEnableDisableButtons(listener2.batcher != null, new ClickHandler(this.settings, null), new ItemClickHandler(this.settings, listener2, null, 3));
                } else {
                    // A single message with a button whose tap is handled by an ActionContinuation
                    // of kind 10 on the same holder.
                    SheetHelpers.addMessageWithAction(preferenceListHelper, activity3.getText(R.string.notification_onboarding_button_allow_notification_access), new ActionContinuation(this.settings, null, 10), 2);
                }
                return UnitResult.INSTANCE;
            default:
                // Pro-feature dialog, reached for any kind outside 0 to 4: the holder's options
                // list plus a cancel button given a null argument.
                DialogBuilder proDialog = (DialogBuilder) params;
                proDialog.setTitle(proDialog.context.getText(R.string.pro_feature_discovered));
                proDialog.setOptionsFrom(this.settings.options, false);
                proDialog.setCancelButton(null);
                return UnitResult.INSTANCE;
        }
    }
}
