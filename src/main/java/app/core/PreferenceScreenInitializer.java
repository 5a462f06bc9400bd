/*
 * Builds the body of one privacy sheet or dialog when apply receives its builder, with kind
 * selecting which one. Each branch casts the argument to the builder type it expects, so passing
 * the wrong type for a kind throws ClassCastException. Each branch adds text, items and toggles,
 * and wires their callbacks to handlers that hold the same SettingsHost. The host's analytics
 * manager, app repository and settings preferences supply the starting states. Every branch
 * returns UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import np.NPFog;

/**
 * Fills in the analytics, app categorization and wellbeing sheets and dialogs, chosen by {@code kind}.
 */
public final class PreferenceScreenInitializer implements ObjectFunction {

    /**
     * Shared by every handler created below, and it is the source of every initial toggle state.
     */
    public final SettingsHost owner;
    /**
     * 0 is the reports dialog, 1 the categorization sheet, 2 the categorization confirmation
     * dialog, and 3 the wellbeing sheet; any other value builds the main analytics sheet.
     */
    public final int kind;

    public PreferenceScreenInitializer(SettingsHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        SettingsHost settingsHost_ = this.owner;
        switch (kind) {
            case 0:
                DialogBuilder dlg = (DialogBuilder) obj;
                Context ctx = dlg.context;
                dlg.setTitle(ctx.getText(R.string.share_error_and_usage_reports));
                CharSequence text = ctx.getText(R.string.share_error_and_usage_reports_summary);
                // The summary text gets a learn-more link to a help article.
                dlg.setTextWithLearnMore(
                        text,
                        "https://help.appvendor.example/article/109-privacy-policy-summary");
                boolean isAnalyticsEnabledByUser =
                        ((AnalyticsManager) settingsHost_.analytics).getAreAnalyticsEnabledByUser();
                // The toggle starts from the user's current analytics choice, and changes go to
                // ToggleHandler variant 1.
                dlg.addEnableToggle(
                        isAnalyticsEnabledByUser,
                        null,
                        new ToggleHandler(settingsHost_, null, 1));
                return UnitResult.INSTANCE;



            case 1:
                BottomSheet sheet = (BottomSheet) obj;
                sheet.setTitle(sheet.context.getText(R.string.app_categorization_title));
                sheet.expanded = true;
                // The confirmation dialog in kind 2 uses the same tag string.
                sheet.tag = "APP_CATEGORIZATION";
                Context ctx2 = sheet.context;
                // Adds four action items with ids 0 to 3 in order; the formatted message goes
                // between ids 1 and 2.
                SheetHelpers.addActionItem(
                        sheet,
                        0,
                        ctx2.getString(NPFog.d(2141458253)),
                        ctx2.getString(NPFog.d(2141458252)),
                        sheet.resolveIcon(R.drawable.ic_ip_act_globe),
                        null,
                        false,
                        880);
                SheetHelpers.addActionItem(
                        sheet,
                        1,
                        ctx2.getString(NPFog.d(2141458255)),
                        ctx2.getString(NPFog.d(2141458254)),
                        sheet.resolveIcon(R.drawable.ic_ip_act_shield),
                        null,
                        false,
                        880);
                // The sheet title is passed as the format argument of the message string.
                Object[] sheetHints = {ctx2.getText(R.string.app_categorization_title)};
                String tracking =
                        ctx2.getString(
                                NPFog.d(2141457809),
                                sheetHints);
                SheetHelpers.addMessage(sheet, tracking, 14);
                Context ctx3 = sheet.context;
                SheetHelpers.addActionItem(
                        sheet,
                        2,
                        ctx3.getString(NPFog.d(2141457763)),
                        ctx3.getString(NPFog.d(2141458251)),
                        sheet.resolveIcon(R.drawable.ic_ip_act_pen_tool),
                        null,
                        false,
                        880);
                Context ctx4 = sheet.context;
                SheetHelpers.addActionItem(
                        sheet,
                        3,
                        ctx4.getString(NPFog.d(2141458364)),
                        ctx4.getString(NPFog.d(2141458248)),
                        sheet.resolveIcon(R.drawable.ic_ip_act_anycon),
                        null,
                        false,
                        880);
                Context ctx5 = sheet.context;
                CharSequence text2 = ctx5.getText(R.string.button_learn_more);
                sheet.addSecondaryButton(text2, new LearnMoreAction(3, 0, null));
                sheet.addDivider();
                SharedPreferences sp =
                        settingsHost_.settingsStore.prefs;
                // Reads the categorization flag, which is false while the key is absent. The
                // default branch reads the same key for its switch.
                boolean z3 = sp.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false);
                // The buttons start from that flag, and ToggleHandler variant 0 handles changes.
                sheet.addEnableDisableButtons(
                        z3,
                        null,
                        new ToggleHandler(settingsHost_, null, 0));
                return UnitResult.INSTANCE;




            case 2:
                DialogBuilder dlg2 = (DialogBuilder) obj;
                dlg2.setTitle(dlg2.context.getText(R.string.are_you_sure));
                Context ctx6 = dlg2.context;
                String confirm = ctx6.getString(NPFog.d(2141458262));
                IntentLauncher.setMessageText(dlg2, confirm, 6);
                dlg2.tag = "APP_CATEGORIZATION";
                CharSequence text5 = ctx6.getText(R.string.button_i_understand);
                // The acknowledge button runs ConfirmListener variant 0.
                IntentLauncher.addActionButton(
                        dlg2,
                        text5,
                        null,
                        false,
                        false,
                        new ConfirmListener(settingsHost_, null, 0),
                        30);
                dlg2.setCancelButton(null);
                return UnitResult.INSTANCE;



            case 3:
                BottomSheet infoSheet = (BottomSheet) obj;
                Context ctx7 = infoSheet.context;
                infoSheet.setTitle(ctx7.getText(R.string.digital_wellbeing_initiative));
                infoSheet.iconRes = R.drawable.ic_ip_act_sapling;
                infoSheet.hasIcon = true;
                infoSheet.expanded = true;
                // The getClass call throws NullPointerException here if the host is null.
                settingsHost_.getClass();
                CharSequence text6 = ctx7.getText(R.string.wellbeing_initiative_v2_overall_goal);
                String articleUrl =
                        "https://help.appvendor.example/article/120-digital-wellbeing-initiative";
                infoSheet.addLearnMoreLink(text6, articleUrl);
                SettingsHost.addHeader(infoSheet);
                SettingsHost.addFooter(infoSheet);
                boolean hasAccess =
                        ((AppListRepository) settingsHost_.appRepository).hasUsageAccess();
                // Without usage access, the sheet offers opt-in through CountMeInListener and
                // decline through ReportAction 2. With access, it offers a data request through
                // ReportAction 3 plus enable/disable buttons. Those buttons start on and are
                // handled by ToggleHandler 2.
                if (!hasAccess) {
                    CharSequence text8 = ctx7.getText(R.string.button_count_me_in);
                    CountMeInListener countMeInListener = new CountMeInListener(settingsHost_, null);
                    SheetHelpers.addMessageWithAction(infoSheet, text8, countMeInListener, 2);
                    CharSequence text9 = ctx7.getText(R.string.button_no_thanks);
                    ReportAction noThanks = new ReportAction(settingsHost_, null, 2);
                    SheetHelpers.addMessageWithAction(infoSheet, text9, noThanks, 2);
                } else {
                    CharSequence text10 = ctx7.getText(R.string.analytics_request_data);
                    ReportAction sendMyData = new ReportAction(settingsHost_, null, 3);
                    SheetHelpers.addMessageWithAction(infoSheet, text10, sendMyData, 2);
                    infoSheet.addEnableDisableButtons(
                            true,
                            null,
                            new ToggleHandler(settingsHost_, null, 2));
                }
                return UnitResult.INSTANCE;

            default:
                // The main sheet has three switches, each with its own ToggleAction variant (0, 1,
                // 2) and its own preference key.
                BottomSheet mainSheet = (BottomSheet) obj;
                Context ctx11 = mainSheet.context;
                mainSheet.setTitle(ctx11.getText(R.string.analytics));
                Context ctx12 = mainSheet.context;
                String analyticsKey = "dralalio.launcher.key.ANALYTICS";
                CharSequence text12 = ctx12.getText(R.string.share_error_and_usage_reports);
                boolean isAnalyticsEnabledByUser2 =
                        ((AnalyticsManager) settingsHost_.analytics).getAreAnalyticsEnabledByUser();
                Drawable icon =
                        mainSheet.resolveIcon(R.drawable.ic_ip_act_tracking);
                ToggleAction analyticsToggle = new ToggleAction(settingsHost_, 0);
                // The analytics switch takes its state from the analytics manager rather than from
                // the preference key it is registered under.
                SheetHelpers.addSwitchItem(
                        mainSheet,
                        analyticsKey,
                        text12,
                        null,
                        icon,
                        analyticsToggle,
                        isAnalyticsEnabledByUser2,
                        420);
                Context ctx13 = mainSheet.context;
                CharSequence text13 = ctx13.getText(R.string.digital_wellbeing_initiative);
                boolean hasUsageAccess =
                        ((AppListRepository) settingsHost_.appRepository).hasUsageAccess();
                Drawable icon2 =
                        mainSheet.resolveIcon(R.drawable.ic_ip_act_sapling);
                ToggleAction wellbeingToggle = new ToggleAction(settingsHost_, 1);
                // The wellbeing switch shows whether usage access is granted; no stored value is
                // read here.
                SheetHelpers.addSwitchItem(
                        mainSheet,
                        "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION",
                        text13,
                        null,
                        icon2,
                        wellbeingToggle,
                        hasUsageAccess,
                        420);
                Context ctx14 = mainSheet.context;
                CharSequence text14 = ctx14.getText(R.string.app_categorization_title);
                SharedPreferences sp2 =
                        settingsHost_.settingsStore.prefs;
                String categorizationKey = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION";
                // Absent key means off. The same key is repeated as categorizationKey2 for the
                // switch registration.
                boolean z5 = sp2.getBoolean(categorizationKey, false);
                String categorizationKey2 = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION";
                Drawable icon3 =
                        mainSheet.resolveIcon(R.drawable.ic_ip_act_category);
                ToggleAction categoryToggle = new ToggleAction(settingsHost_, 2);
                SheetHelpers.addSwitchItem(
                        mainSheet,
                        categorizationKey2,
                        text14,
                        null,
                        icon3,
                        categoryToggle,
                        z5,
                        420);
                return UnitResult.INSTANCE;
        }
    }
}
