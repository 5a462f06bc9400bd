/*
 * A single function object whose behaviour is chosen by the integer given to its constructor.
 * `apply` switches on that stored id and casts its argument to the type that case expects. Many
 * cases fill a DialogBuilder or BottomSheet with titles, text, icons and buttons, or add
 * primitives to a ShapeBuilder, and return UnitResult.INSTANCE. The others map the argument to a
 * title, string, flag or number. An argument of the wrong type for the id throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig$IconPackVariant;
import dralalio.launcher.util.exception.EntityException;

public final class DialogActionHandler2 implements ObjectFunction {
    /**
     * Set once in the constructor and never changed; it picks which branch of apply runs, so one
     * class serves many unrelated callbacks.
     */
    public final int $r8$classId;

    @Override
    public final Object apply(Object obj) {
        // Only case 22 can set this to true; every other branch leaves it unused.
        boolean z = false;
        // Side-effect-only branches return this shared value, so callers still get a non-null
        // result.
        UnitResult unitResult = UnitResult.INSTANCE;
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                ((ShapeBuilder) obj).addPrimitive(0.33f, 1, 10);
                return unitResult;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // The builder's own context supplies the localized strings, so text resolves
                // against the activity hosting the dialog.
                BaseLauncherActivity baseLauncherActivity = dialogBuilder.context;
                dialogBuilder.setTitle(baseLauncherActivity.getText(R.string.restore_membership));
                dialogBuilder.setTextWithLearnMore(baseLauncherActivity.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
                // One Continue button with no handler passed here, followed by a cancel button.
                IntentLauncher.addButton(dialogBuilder, baseLauncherActivity.getText(R.string.button_continue), null, false, false, null, 62);
                dialogBuilder.setCancelButton(null);
                return unitResult;
            case 2:
                // Same mapping as case 10: the argument's title is the result.
                return ((TitleSource) obj).getTitle();
            case 3:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity2 = dialogBuilder2.context;
                // Title and message come from a resource pair assembled by DialogMessages.build,
                // then a single Okay button is added.
                IntentLauncher.setContent(dialogBuilder2, DialogMessages.build(baseLauncherActivity2, R.string.purchase_failed_button_contact, dialogBuilder2, R.string.restore_purchase_contact_support), 6);
                IntentLauncher.addButton(dialogBuilder2, baseLauncherActivity2.getText(R.string.button_okay), null, false, false, null, 62);
                return unitResult;
            case 4:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity3 = dialogBuilder3.context;
                IntentLauncher.setContent(dialogBuilder3, DialogMessages.build(baseLauncherActivity3, R.string.are_you_sure, dialogBuilder3, R.string.account_sign_out_description), 6);
                // Sign-out confirmation: the confirm button is followed by a cancel button so the
                // user can back out.
                IntentLauncher.addButton(dialogBuilder3, baseLauncherActivity3.getText(R.string.account_sign_out), null, true, false, null, 58);
                dialogBuilder3.setCancelButton(null);
                return unitResult;
            case 5:
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity4 = dialogBuilder4.context;
                IntentLauncher.setContent(dialogBuilder4, DialogMessages.build(baseLauncherActivity4, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder4, R.string.account_remove_email_confirmation_dialog_text), 6);
                IntentLauncher.addButton(dialogBuilder4, baseLauncherActivity4.getText(R.string.account_remove_email), null, true, false, null, 58);
                dialogBuilder4.setCancelButton(null);
                return unitResult;
            case 6:
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                // The dialog is tagged SIGN_IN and its host is made non-cancelable, so this
                // loading dialog can't be dismissed by cancelling.
                dialogBuilder5.tag = "SIGN_IN";
                dialogBuilder5.setTitle(dialogBuilder5.context.getText(R.string.loading));
                dialogBuilder5.setLoadingView(new ContentSpec(3, 1, null));
                dialogBuilder5.host.cancelable = false;
                return unitResult;
            case 7:
                // The variant's serialized form is the result, cast to CharSequence.
                return (CharSequence) ((IconPackConfig$IconPackVariant) obj).getSerialized();
            case 8:
                // Identity mapping; the cast only enforces that the argument is a CharSequence.
                return (CharSequence) obj;
            case 9:
                ((PerformAction) obj).perform();
                return unitResult;
            case 10:
                return ((TitleSource) obj).getTitle();
            case 11:
                // Cases 11 to 17 each add one or two primitives with fixed arguments, in the order
                // written; case 15 differs from case 0 only in its first argument.
                ShapeBuilder shapeBuilder = (ShapeBuilder) obj;
                shapeBuilder.addPrimitive(0.1f, 4, 0);
                shapeBuilder.addPrimitive(0.33f, 1, 10);
                return unitResult;
            case 12:
                ShapeBuilder shapeBuilder2 = (ShapeBuilder) obj;
                shapeBuilder2.addPrimitive(0.1f, 3, 0);
                return unitResult;
            case 13:
                ShapeBuilder shapeBuilder3 = (ShapeBuilder) obj;
                shapeBuilder3.addPrimitive(0.1f, 5, 100);
                shapeBuilder3.addPrimitive(0.1f, 6, 0);
                return unitResult;
            case 14:
                ShapeBuilder shapeBuilder4 = (ShapeBuilder) obj;
                shapeBuilder4.addPrimitive(0.3f, 7, 180);
                return unitResult;
            case 15:
                ShapeBuilder shapeBuilder5 = (ShapeBuilder) obj;
                shapeBuilder5.addPrimitive(0.1f, 1, 10);
                return unitResult;
            case 16:
                ShapeBuilder shapeBuilder6 = (ShapeBuilder) obj;
                shapeBuilder6.addPrimitive(0.1f, 3, 100);
                return unitResult;
            case 17:
                ShapeBuilder shapeBuilder7 = (ShapeBuilder) obj;
                shapeBuilder7.addPrimitive(0.2f, 2, 0);
                return unitResult;
            case 18:
                DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                IntentLauncher.setContent(dialogBuilder6, DialogMessages.build(dialogBuilder6.context, R.string.invite_gift_redeeming_success_pro_dialog_title, dialogBuilder6, R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                return unitResult;
            case 19:
                // True once the pair's second value reaches 1.0: 0.99 gives false, 1.0 gives true.
                // The second value must be a Number.
                return Boolean.valueOf(((Number) ((PointPair) obj).second).doubleValue() >= 1.0d);
            case 20:
                // Computes x^7 * 0.34 + 0.00128. For example, 0 gives 0.00128, 0.5 gives 0.0078125
                // * 0.34 + 0.00128 = 0.00393625, and 1 gives 0.34128. A null argument fails on
                // unboxing.
                return Double.valueOf((Math.pow(((Double) obj).doubleValue(), 7.0d) * 0.34d) + 0.00128d);
            case 21:
                ((SurveyStateHolder) obj).refresh();
                return unitResult;
            case 22:
                DatabaseShortcutItem intentShortcutAction = (DatabaseShortcutItem) obj;
                // True only when the item is supported and flag 200 is not set.
                if (intentShortcutAction.isSupported() && !intentShortcutAction.hasFlag200()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 23:
                ProviderHolder providerHolder = (ProviderHolder) obj;
                DiskCacheDir diskCacheDir = DiskCacheHolder.DEFAULT;
                // The result is whatever BoundedMap holds for the holder's key.
                return BoundedMap.get(providerHolder.key);
            case 24:
                DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity5 = dialogBuilder7.context;
                dialogBuilder7.setTitle(baseLauncherActivity5.getText(R.string.restricted_settings_title));
                IntentLauncher.setIcon(dialogBuilder7, R.drawable.ic_ip_act_lock, 6);
                // The restricted-settings message, formatted with the read-article string, becomes
                // a button that carries a HelpLinkAction. A separate link below it shows the
                // i-read-the-article text.
                IntentLauncher.addButton(dialogBuilder7, StringUtils.format(baseLauncherActivity5, R.string.restricted_settings_message, dialogBuilder7, 6, R.string.read_article), null, false, false, new HelpLinkAction(3, 6, null), 30);
                IntentLauncher.addLink(dialogBuilder7, baseLauncherActivity5.getText(R.string.i_read_the_article), null, 6);
                return unitResult;
            case 25:
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the value never drops below 65536 and the sum can't overflow int.
                return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
            case 26:
                // True only for null.
                return Boolean.valueOf(obj == null);
            case 27:
                BottomSheet bottomSheet = (BottomSheet) obj;
                Context context = bottomSheet.context;
                bottomSheet.setTitle(context.getText(R.string.almost_done));
                SheetHelpers.addMessage(bottomSheet, context.getText(R.string.set_default_launcher_dialog_description), 14);
                // Each action item gets its own new Object as its first argument, so no two items
                // share it, even when their texts match.
                SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.set_default_launcher_dialog_new_home_title), context.getText(R.string.set_default_launcher_dialog_new_home_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_home), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.set_default_launcher_dialog_launch_apps_title), context.getText(R.string.set_default_launcher_dialog_launch_apps_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_launch), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.set_default_launcher_dialog_revert_back_title), context.getText(R.string.set_default_launcher_dialog_revert_back_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                SheetHelpers.addMessageWithAction(bottomSheet, context.getText(R.string.button_set_as_default), null, 6);
                // Case 28 repeats this layout with a reminder item in place of the new-home and
                // launch-apps items, and uses a Not now secondary button.
                bottomSheet.addSecondaryButton(context.getText(R.string.button_i_am_unsure), null);
                return unitResult;
            case 28:
                BottomSheet bottomSheet2 = (BottomSheet) obj;
                Context context2 = bottomSheet2.context;
                bottomSheet2.setTitle(context2.getText(R.string.set_default_launcher_unsure_dialog_title));
                SheetHelpers.addMessage(bottomSheet2, context2.getText(R.string.set_default_launcher_unsure_dialog_message), 14);
                SheetHelpers.addActionItem(bottomSheet2, new Object(), context2.getText(R.string.get_a_reminder), context2.getText(R.string.set_default_launcher_unsure_dialog_reminder_description), bottomSheet2.resolveIcon(R.drawable.ic_ip_act_bell), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet2, new Object(), context2.getText(R.string.set_default_launcher_dialog_revert_back_title), context2.getText(R.string.set_default_launcher_dialog_revert_back_description), bottomSheet2.resolveIcon(R.drawable.ic_ip_act_replay), null, false, 880);
                SheetHelpers.addMessageWithAction(bottomSheet2, context2.getText(R.string.button_set_as_default), null, 6);
                bottomSheet2.addSecondaryButton(context2.getText(R.string.button_not_now), null);
                return unitResult;
            default:
                // Every id outside 0 to 28 lands here, and the argument must be a String. A string
                // containing a newline is rejected with EntityException. Any other string, empty
                // included, is returned unchanged.
                String str = (String) obj;
                if (kotlin.text.StringsKt.contains(str, "\n", false)) {
                    throw new EntityException("intent contains separator", null);
                }
                return str;
        }
    }

    /**
     * The id is not range-checked; an id with no matching case falls to the String-checking
     * default branch.
     */
    public DialogActionHandler2(int i) {
        this.$r8$classId = i;
    }
}
