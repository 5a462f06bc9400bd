/*
 * Builds one of several pieces of UI or data, chosen by variant, when apply is called with the
 * matching input. Variant 0 reads contact rows from a Cursor into a list. Variants 1 to 5 fill a
 * DialogBuilder for a particular settings or error dialog. Any other variant fills a BottomSheet
 * for weather units. Both the input type and the payload type depend on variant, so a mismatch
 * fails on the cast. Every branch returns UnitResult.VALUE.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class SettingsDialogAction implements ObjectFunction {
    // Selects which dialog or sheet this action builds.
    public final int variant;
    /**
     * Its meaning depends on variant: it is copied into each contact result, chooses buttons or
     * labels in dialogs, or becomes the sheet's selected key.
     */
    public final boolean enabled;
    /**
     * An ArrayList to append to for variant 0; otherwise the settings or controller object that
     * the dialog acts on.
     */
    public final Object payload;

    public SettingsDialogAction(Object payload, boolean enabled, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * Sets the same three fields as the other constructor; only the order of the parameters
     * differs.
     */
    public SettingsDialogAction(boolean enabled, Object payload, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        boolean enabled = this.enabled;
        Object payload = this.payload;
        switch (this.variant) {
            case 0:
                Cursor cursor = (Cursor) input;
                ArrayList arrayList = (ArrayList) payload;
                // Column indexes are looked up once, before the loop, rather than once per row.
                int columnIndex = cursor.getColumnIndex("_id");
                int columnIndex2 = cursor.getColumnIndex("lookup");
                int columnIndex3 = cursor.getColumnIndex("display_name");
                // Reads from the cursor's current position onward. Rows with no id or no lookup
                // key are skipped.
                while (cursor.moveToNext()) {
                    Long contactId = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                    String lookupKey = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                    if (lookupKey != null && contactId != null) {
                        long longValue = contactId.longValue();
                        String displayName = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        // A missing display name is stored as an empty string, so every result has
                        // a non-null name.
                        if (displayName == null) {
                            displayName = "";
                        }
                        // Appends to the payload list without clearing it first, so entries
                        // already in the list are kept.
                        arrayList.add(new ContactSearchResult(longValue, displayName, lookupKey, enabled));
                    }
                }
                return UnitResult.VALUE;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) input;
                FabSettings fabSettings = (FabSettings) payload;
                dialogBuilder.actionStarted = true;
                BaseLauncherActivity dialogContext = dialogBuilder.context;
                dialogBuilder.setTitle(dialogContext.getText(R.string.app_option_fab_use_launcher_icon));
                dialogBuilder.setContentView(R.layout.dialog_content_launcher_fab, new ActionDispatcher2(9, fabSettings));
                IntentLauncher.setMessage(dialogBuilder, dialogContext.getText(R.string.app_option_fab_use_launcher_icon_description), 6);
                // The toggle is bound to fabSettings.badgeStore, and enabled sets its starting
                // state.
                IntentLauncher.addToggle(dialogBuilder, fabSettings.badgeStore, fabSettings.label, enabled, null, new ActionLambda(fabSettings, null, 1), 24);
                return UnitResult.VALUE;
            case 2:
                DialogBuilder dialogBuilder2 = (DialogBuilder) input;
                DatabaseShortcutItem intentShortcutAction = (DatabaseShortcutItem) payload;
                dialogBuilder2.setTitle(intentShortcutAction.label);
                dialogBuilder2.setCustomContent(false, true, new ErrorDismissAction(intentShortcutAction, dialogBuilder2, null));
                BaseLauncherActivity dialogContext2 = dialogBuilder2.context;
                IntentLauncher.setMessage(dialogBuilder2, dialogContext2.getText(R.string.error_shortcut_not_available), 6);
                // When enabled is true, the dialog gets a Learn more button and a cancel button.
                // Otherwise it has a single Okay button.
                if (enabled) {
                    IntentLauncher.setPositiveButton(dialogBuilder2, dialogContext2.getText(R.string.button_learn_more), null, false, false, new LearnMoreAction(3, 1, null), 30);
                    dialogBuilder2.setCancelButton(null);
                } else {
                    IntentLauncher.setPositiveButton(dialogBuilder2, dialogContext2.getText(R.string.button_okay), null, false, false, null, 62);
                }
                return UnitResult.VALUE;
            case 3:
                DialogBuilder dialogBuilder3 = (DialogBuilder) input;
                LockScreenController lockScreenController = (LockScreenController) payload;
                BaseLauncherActivity dialogContext3 = dialogBuilder3.context;
                dialogBuilder3.setTitle(dialogContext3.getText(R.string.pref_lock_screen_implementation));
                dialogBuilder3.actionStarted = true;
                dialogBuilder3.setContentView(R.layout.dialog_content_enable_setting, new EnableSettingAction(24));
                CharSequence messageWithSettingsNote = DialogMessageFactory.getMessageWithSettingsNote(dialogBuilder3.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v2, R.string.accessibility_service_summary_v2, null, null, 24);
                IntentLauncher.setMessage(dialogBuilder3, messageWithSettingsNote, 6);
                // Example: if the lock screen action is off and enabled is true, the label becomes
                // Keep disabled. If enabled is false, it stays Disable whatever the controller
                // reports.
                int i = R.string.button_disable;
                if (!lockScreenController.isLockScreenActionEnabled() && enabled) {
                    i = R.string.button_keep_disabled;
                }
                IntentLauncher.setPositiveButton(dialogBuilder3, dialogContext3.getText(R.string.button_i_understand), null, false, false, null, 62);
                IntentLauncher.setNegativeButton(dialogBuilder3, dialogContext3.getText(i), null, 6);
                return UnitResult.VALUE;
            case 4:
                DialogBuilder dialogBuilder4 = (DialogBuilder) input;
                BluetoothAudioMonitor bluetoothAudioMonitor = (BluetoothAudioMonitor) payload;
                BaseLauncherActivity permissionDialogContext = dialogBuilder4.context;
                CharSequence formatMessage = DialogMessages.formatMessage(permissionDialogContext, R.string.dialog_permission_required_nearby_devices_music, dialogBuilder4, R.string.permission_details_nearby_devices);
                IntentLauncher.setMessage(dialogBuilder4, formatMessage, 6);
                IntentLauncher.setPositiveButton(dialogBuilder4, permissionDialogContext.getText(R.string.button_grant_permission), null, false, false, new RequestPermissionAction(bluetoothAudioMonitor, enabled, null, 1), 30);
                // A Disable button that runs DisableAction is offered only while the monitor has
                // pending requests. Otherwise the negative button is a plain Cancel with no
                // action.
                if (!bluetoothAudioMonitor.pendingRequests.items.isEmpty()) {
                    IntentLauncher.setNegativeButton(dialogBuilder4, permissionDialogContext.getText(R.string.button_disable), new DisableAction(bluetoothAudioMonitor, null, 1), 2);
                } else {
                    IntentLauncher.setNegativeButton(dialogBuilder4, permissionDialogContext.getText(R.string.button_cancel), null, 6);
                }
                return UnitResult.VALUE;
            case 5:
                DialogBuilder dialogBuilder5 = (DialogBuilder) input;
                SettingsSection iconPackState = (SettingsSection) payload;
                BaseLauncherActivity dialogContext4 = dialogBuilder5.context;
                dialogBuilder5.setTitle(dialogContext4.getText(R.string.icon_pack_dots));
                dialogBuilder5.actionStarted = true;
                dialogBuilder5.setContentView(R.layout.dialog_content_dots_icon_pack, new ActionDispatcher2(21, iconPackState));
                IntentLauncher.setMessage(dialogBuilder5, dialogContext4.getText(R.string.icon_pack_dots_summary), 6);
                // When enabled is true, the dialog shows an Apply button. Otherwise it lists
                // iconPackState.options instead. A cancel button is added in both cases.
                if (enabled) {
                    IntentLauncher.setPositiveButton(dialogBuilder5, dialogContext4.getText(R.string.icon_pack_apply), null, true, false, null, 58);
                } else {
                    dialogBuilder5.setOptionsFrom(iconPackState.options, false);
                }
                dialogBuilder5.setCancelButton(null);
                return UnitResult.VALUE;
            // Handles every variant other than 0 to 5, including negative values.
            default:
                BottomSheet bottomSheet = (BottomSheet) input;
                WeatherSettings weatherSettings = (WeatherSettings) payload;
                Context bottomSheetContext = bottomSheet.context;
                bottomSheet.setTitle(bottomSheetContext.getText(R.string.pref_weather_units));
                // The two items are keyed TRUE for metric and FALSE for imperial, so
                // setSelectedKey(enabled) checks metric when enabled is true.
                SheetHelpers.addCheckboxItem(bottomSheet, Boolean.TRUE, bottomSheetContext.getText(R.string.weather_unit_metric), null, null, null, null, false, false, null, null, 1020);
                SheetHelpers.addCheckboxItem(bottomSheet, Boolean.FALSE, bottomSheetContext.getText(R.string.weather_unit_imperial), null, null, null, null, false, false, null, null, 1020);
                bottomSheet.setSelectedKey(enabled);
                // The listener receives the starting unit and the settings. closeOnClick is false,
                // so the sheet stays open after a choice.
                bottomSheet.callback = new UnitChangeListener(enabled, weatherSettings);
                bottomSheet.closeOnClick = false;
                return UnitResult.VALUE;
        }
    }
}
