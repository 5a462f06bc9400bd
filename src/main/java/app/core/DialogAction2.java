/*
 * Fills in a bottom sheet, dialog or view according to kind, with arg2 as an int value and arg3 as
 * an object captured for that branch. apply casts both its receiver and the captured object to the
 * types the chosen kind expects, so each instance must be applied to a matching receiver: a
 * BottomSheet for kinds 0 and 1 and any kind above 3, a View for kind 2 and a DialogBuilder for
 * kind 3. A branch that completes returns UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

import np.NPFog;

public final class DialogAction2 implements ObjectFunction {
    public final int kind;
    public final int arg2;
    public final Object arg3;

    /**
     * The argument order differs from the field order: the first argument becomes arg2 and the
     * second picks the branch.
     */
    public DialogAction2(int tag, int kind, Object arg) {
        this.kind = kind;
        this.arg2 = tag;
        this.arg3 = arg;
    }

    /**
     * Kind 3: value is the title resource id, and consumer2 is the action the positive button runs.
     */
    public DialogAction2(int value, SuspendFunction consumer2) {
        this.kind = 3;
        this.arg2 = value;
        this.arg3 = consumer2;
    }

    /**
     * Kind 2: id goes with the receiving view to the manager's showAt.
     */
    public DialogAction2(NotificationChannelManager actioner, int id) {
        this.kind = 2;
        this.arg3 = actioner;
        this.arg2 = id;
    }

    @Override // app.core.ObjectFunction
    public final Object apply(Object receiver) {
        UnitResult unitResult = UnitResult.INSTANCE;
        Object captured = this.arg3;
        int value = this.arg2;
        int branch = this.kind;
        switch (branch) {
            case 0:
                BottomSheet bottomSheet = (BottomSheet) receiver;
                BaseLauncherActivity context = bottomSheet.context;
                // labelResId is used twice, once inside the title and once as the last step of the
                // settings path in the disable message.
                int labelResId = NPFog.d(2141458249);
                bottomSheet.setTitle(context.getString(NPFog.d(2141458318), context.getString(labelResId)));
                // value is mapped through StringUtils.ordinalOf; results 0 and 1 build the same
                // sheet, and any other result throws NoWhenBranchMatchedException.
                switch (StringUtils.ordinalOf(value)) {
                    case 0:
                    case 1:
                        // Of the three items, only the third passes an action object,
                        // EnableSettingAction(11), where the first two pass null.
                        SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.app_categorization_feature_icon_suggestions_title), context.getText(R.string.app_categorization_feature_icon_suggestions_description_2), bottomSheet.resolveIcon(R.drawable.ic_ip_act_suggestion), null, false, 880);
                        SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.app_categorization_improving_suggestions), context.getText(R.string.app_categorization_improving_suggestions_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                        SheetHelpers.addActionItem(bottomSheet, new Object(), context.getString(NPFog.d(2141458255)), context.getString(NPFog.d(2141458254)), bottomSheet.resolveIcon(R.drawable.ic_ip_act_shield), new EnableSettingAction(11), false, 976);
                        bottomSheet.addSecondaryButton(context.getText(R.string.button_learn_more), new ButtonAction(3, 1, null));
                        bottomSheet.addDivider();
                        SheetHelpers.addMessage(bottomSheet, context.getString(R.string.disable_at_any_time, ResourceText.settingsPath(context, R.string.pref_title, R.string.pref_advanced, R.string.analytics, labelResId)), 12);
                        // Continue and Cancel both wrap the captured Cache in a CacheCallback and
                        // are told apart by its last argument, 0 for continue and 1 for cancel.
                        SheetHelpers.addMessageWithAction(bottomSheet, context.getText(R.string.button_continue), new CacheCallback((Cache) captured, null, 0), 2);
                        bottomSheet.addSecondaryButton(bottomSheet.context.getText(R.string.button_cancel), new CacheCallback((Cache) captured, null, 1));
                        return unitResult;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                BottomSheet bottomSheet2 = (BottomSheet) receiver;
                BaseLauncherActivity context2 = bottomSheet2.context;
                // value picks the plural form and is also the number shown, e.g. 3 selects the
                // form for three and puts 3 into the title.
                bottomSheet2.setTitle(context2.getResources().getQuantityString(R.plurals.missing_icons_title, value, Integer.valueOf(value)));
                IconSyncManager iconSyncManager = (IconSyncManager) captured;
                SheetHelpers.addMessage(bottomSheet2, context2.getString(NPFog.d(2141457579), ((LaunchController) iconSyncManager.session).getIconPackLabel()), 14);
                // When the icon pack source reports enabled, the option to enable the icon
                // assistant is left out, so the sheet has two checkbox items instead of three.
                boolean assistantEnabled = ((IconPackSource) iconSyncManager.packageManager).getEnabled();
                SheetHelpers.addCheckboxItem(bottomSheet2, IconAssistantMode.REPLACE_MANUALLY, context2.getText(R.string.missing_icons_button_manual), null, bottomSheet2.resolveIcon(R.drawable.ic_ip_act_edit), null, null, false, false, null, null, 1012);
                if (!assistantEnabled) {
                    SheetHelpers.addCheckboxItem(bottomSheet2, IconAssistantMode.ENABLE_ICON_ASSISTANT, context2.getText(R.string.missing_icons_button_automatic_v2), context2.getText(R.string.reset_individual_icons_button_enable_icon_assistant), bottomSheet2.resolveIcon(R.drawable.ic_ip_act_pen_tool), null, null, false, false, null, null, 1008);
                }
                SheetHelpers.addCheckboxItem(bottomSheet2, IconAssistantMode.USE_DEFAULT_ICONS, context2.getText(R.string.missing_icons_button_do_not_replace), null, bottomSheet2.resolveIcon(R.drawable.ic_ip_act_clear), null, null, false, false, null, null, 1012);
                return unitResult;
            case 2:
                ((NotificationChannelManager) captured).showAt((View) receiver, value);
                return unitResult;
            case 3:
                DialogBuilder dialogBuilder = (DialogBuilder) receiver;
                Context context3 = dialogBuilder.context;
                dialogBuilder.setTitle(context3.getText(value));
                dialogBuilder.setContentView(R.layout.dialog_content_enable_setting, new EnableSettingAction(24));
                // The positive button runs the captured action.
                IntentLauncher.addPositiveButton(dialogBuilder, context3.getText(R.string.button_okay), null, false, false, (SuspendFunction) captured, 30);
                dialogBuilder.setCancelButton(null);
                return unitResult;
            default:
                // Any kind other than 0 to 3 builds the clock style sheet, passing value and the
                // captured preference store to the ClockStyleBinder of the custom item.
                BottomSheet bottomSheet3 = (BottomSheet) receiver;
                Context context4 = bottomSheet3.context;
                bottomSheet3.setTitle(context4.getText(R.string.clock_style_dialog_title));
                bottomSheet3.dirty = true;
                SheetHelpers.addMessage(bottomSheet3, context4.getText(R.string.clock_style_dialog_message), 14);
                bottomSheet3.addCustomItem(R.layout.clock_style_dialog, new ClockStyleBinder(value, (PreferenceStore3) captured, bottomSheet3));
                return unitResult;
        }
    }
}
