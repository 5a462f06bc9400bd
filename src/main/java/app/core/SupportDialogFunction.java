/*
 * Acts as one function object whose behaviour is picked by an integer kind fixed at construction,
 * so a single class serves many small callbacks. Kinds 0 and 1 expect a BottomSheet and fill it
 * with a title, action rows and a closing message. Kind 1 also adds a secondary button. Every
 * other kind expects a Binding and appends one class reference to its keys. Each branch returns
 * UnitResult.INSTANCE, so callers get no data back, only the change made to the argument.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;

/**
 * Instances hold no state beyond kind, so one instance can be applied again and again; each call
 * reads obj afresh and changes only that object.
 */
public final class SupportDialogFunction implements ObjectFunction {
    /**
     * Selects the branch in apply: values 0 through 28 each map to their own case, and every other
     * value, including negatives, falls to the default branch.
     */
    public final int kind;

    /**
     * No range check is done here; an unexpected kind only shows up through which branch apply
     * later runs.
     */
    public SupportDialogFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Casts obj to the type its branch needs, changes it, and returns UnitResult.INSTANCE. A wrong
     * argument type throws ClassCastException at the cast, before anything on the argument
     * changes. For example, kind 13 with a Binding appends the AppNavigationComponentImpl
     * reference, while kind 0 with that same Binding fails on the first line of its case.
     */
    @Override
    public final Object apply(Object obj) {
        // Each case ends in a return, so no case falls through into the next even though none uses
        // break.
        switch (kind) {
            case 0:
                BottomSheet bottomSheet0 = (BottomSheet)obj;
                // Every text below is loaded through the sheet's own context, so the strings
                // follow whatever resources that context carries.
                Context context0 = bottomSheet0.context;
                // The title is set first; the three action rows and then the message are added in
                // the order of the calls that follow.
                bottomSheet0.setTitle(context0.getText(R.string.support_dialog_thanks));
                // Each row gets a fresh new Object() as its second argument, so no two rows, here
                // or in case 1, share that value by identity. The null, false and 880 arguments
                // are the same for all five rows built in this class.
                SheetHelpers.addActionItem(
                        bottomSheet0,
                        new Object(),
                        context0.getText(R.string.support_dialog_drafted_email),
                        context0.getText(R.string.support_dialog_drafted_email_description),
                        bottomSheet0.resolveIcon(R.drawable.ic_ip_act_mail),
                        null,
                        false,
                        880);
                SheetHelpers.addActionItem(
                        bottomSheet0,
                        new Object(),
                        context0.getText(R.string.support_dialog_watch_inbox),
                        context0.getText(R.string.support_dialog_watch_inbox_description),
                        bottomSheet0.resolveIcon(R.drawable.ic_ip_act_eye),
                        null,
                        false,
                        880);
                SheetHelpers.addActionItem(
                        bottomSheet0,
                        new Object(),
                        context0.getText(R.string.support_dialog_do_not_send_additional_emails),
                        context0.getText(R.string.support_dialog_do_not_send_additional_emails_description),
                        bottomSheet0.resolveIcon(R.drawable.ic_ip_act_prohibit),
                        null,
                        false,
                        880);
                // Closes the sheet with a message labelled with the contact-button text; the
                // trailing 6 and the null slot match what case 1 passes.
                SheetHelpers.addMessageWithAction(
                        bottomSheet0,
                        context0.getText(R.string.purchase_failed_button_contact),
                        null,
                        6);
                // The return value only signals completion; everything this case produces lives in
                // the changed sheet.
                return UnitResult.INSTANCE;
            case 1:
                // Same shape as case 0, but it asks a yes-or-no question: two action rows give the
                // background, then come a yes message and a no button.
                BottomSheet bottomSheet1 = (BottomSheet)obj;
                Context context1 = bottomSheet1.context;
                bottomSheet1.setTitle(context1.getText(R.string.support_dialog_multiple_google_accounts_question));
                // Two rows here instead of three; they are added in the order written, before the
                // yes message.
                SheetHelpers.addActionItem(
                        bottomSheet1,
                        new Object(),
                        context1.getText(R.string.support_dialog_multiple_google_accounts),
                        context1.getText(R.string.support_dialog_multiple_google_accounts_description),
                        bottomSheet1.resolveIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox),
                        null,
                        false,
                        880);
                SheetHelpers.addActionItem(
                        bottomSheet1,
                        new Object(),
                        context1.getText(R.string.support_dialog_past_purchases),
                        context1.getText(R.string.support_dialog_past_purchases_description),
                        bottomSheet1.resolveIcon(R.drawable.ic_ip_act_credit_card),
                        null,
                        false,
                        880);
                // The yes label goes through addMessageWithAction with the same null and 6 as case
                // 0, while no is added afterwards as a separate secondary button.
                SheetHelpers.addMessageWithAction(
                        bottomSheet1,
                        context1.getText(R.string.button_yes),
                        null,
                        6);
                // Added last, after the yes message; this class passes null as its second
                // argument, just as it passes null as the sixth argument of every row.
                bottomSheet1.addSecondaryButton(context1.getText(R.string.button_no), null);
                return UnitResult.INSTANCE;
            // Cases 2 onward all follow one pattern: append a class reference to the binding's
            // key collection and store the result back. The assignment is needed because the
            // result of plus is written back into keys rather than the existing collection
            // being relied on to change in place.
            case 2:
                // binding0 is only a local alias, so the assignment below writes to the field of
                // the passed object and the caller sees the new keys.
                Binding binding0 = (Binding)obj;
                // The cast to raw Collection lets plus accept keys whatever its declared
                // element type; the element added is a class reference, not an instance.
                binding0.keys = CollectionUtils.plus(
                        (Collection) binding0.keys, ClassReferences.forClass(BadgeStore.class));
                return UnitResult.INSTANCE;
            case 3:
                // Kinds 3 onward differ from kind 2 only in which class reference is appended; for
                // kind 3 it is EmailApi.
                Binding binding1 = (Binding)obj;
                binding1.keys = CollectionUtils.plus(
                        (Collection) binding1.keys, ClassReferences.forClass(EmailApi.class));
                return UnitResult.INSTANCE;
            case 4:
                Binding binding2 = (Binding)obj;
                binding2.keys = CollectionUtils.plus(
                        (Collection) binding2.keys, ClassReferences.forClass(ViewMarker.class));
                return UnitResult.INSTANCE;
            case 5:
                Binding binding3 = (Binding)obj;
                binding3.keys = CollectionUtils.plus(
                        (Collection) binding3.keys, ClassReferences.forClass(com.android.billingclient.api.PurchasesUpdatedListener.class));
                return UnitResult.INSTANCE;
            case 6:
                Binding binding4 = (Binding)obj;
                binding4.keys = CollectionUtils.plus(
                        (Collection) binding4.keys, ClassReferences.forClass(AllAppsViewModelFactory.class));
                return UnitResult.INSTANCE;
            case 7:
                Binding binding5 = (Binding)obj;
                binding5.keys = CollectionUtils.plus(
                        (Collection) binding5.keys, ClassReferences.forClass(SettingsApp.class));
                return UnitResult.INSTANCE;
            case 8:
                Binding binding6 = (Binding)obj;
                binding6.keys = CollectionUtils.plus(
                        (Collection) binding6.keys, ClassReferences.forClass(AppWidgets.class));
                return UnitResult.INSTANCE;
            case 9:
                Binding binding7 = (Binding)obj;
                binding7.keys = CollectionUtils.plus(
                        (Collection) binding7.keys, ClassReferences.forClass(EmptyMarker.class));
                return UnitResult.INSTANCE;
            case 10:
                Binding binding8 = (Binding)obj;
                binding8.keys = CollectionUtils.plus(
                        (Collection) binding8.keys, ClassReferences.forClass(AppUsageInfo.class));
                return UnitResult.INSTANCE;
            case 11:
                Binding binding9 = (Binding)obj;
                binding9.keys = CollectionUtils.plus(
                        (Collection) binding9.keys, ClassReferences.forClass(LauncherErrorDialogKt.class));
                return UnitResult.INSTANCE;
            case 12:
                Binding binding10 = (Binding)obj;
                binding10.keys = CollectionUtils.plus(
                        (Collection) binding10.keys, ClassReferences.forClass(AttributionConfig.class));
                return UnitResult.INSTANCE;
            case 13:
                Binding binding11 = (Binding)obj;
                binding11.keys = CollectionUtils.plus(
                        (Collection) binding11.keys, ClassReferences.forClass(AppNavigationComponentImpl.class));
                return UnitResult.INSTANCE;
            case 14:
                Binding binding12 = (Binding)obj;
                binding12.keys = CollectionUtils.plus(
                        (Collection) binding12.keys, ClassReferences.forClass(SearchProvider.class));
                return UnitResult.INSTANCE;
            case 15:
                Binding binding13 = (Binding)obj;
                // Applying the same kind twice calls plus twice with the same reference; whether
                // keys then holds it once or twice depends on CollectionUtils.plus, which this
                // class does not check.
                binding13.keys = CollectionUtils.plus(
                        (Collection) binding13.keys, ClassReferences.forClass(QuickSettingsViewModel.class));
                return UnitResult.INSTANCE;
            case 16:
                Binding binding14 = (Binding)obj;
                binding14.keys = CollectionUtils.plus(
                        (Collection) binding14.keys, ClassReferences.forClass(ActionStateListener.class));
                return UnitResult.INSTANCE;
            case 17:
                Binding binding15 = (Binding)obj;
                binding15.keys = CollectionUtils.plus(
                        (Collection) binding15.keys, ClassReferences.forClass(CrashHandler.class));
                return UnitResult.INSTANCE;
            case 18:
                Binding binding16 = (Binding)obj;
                binding16.keys = CollectionUtils.plus(
                        (Collection) binding16.keys, ClassReferences.forClass(Backup.class));
                return UnitResult.INSTANCE;
            case 19:
                Binding binding17 = (Binding)obj;
                binding17.keys = CollectionUtils.plus(
                        (Collection) binding17.keys, ClassReferences.forClass(AppKeyCallbackImpl.class));
                return UnitResult.INSTANCE;
            case 20:
                Binding binding18 = (Binding)obj;
                binding18.keys = CollectionUtils.plus(
                        (Collection) binding18.keys, ClassReferences.forClass(FavoritesActivity.class));
                return UnitResult.INSTANCE;
            case 21:
                Binding binding19 = (Binding)obj;
                binding19.keys = CollectionUtils.plus(
                        (Collection) binding19.keys, ClassReferences.forClass(CrashActivity.class));
                return UnitResult.INSTANCE;
            case 22:
                Binding binding20 = (Binding)obj;
                binding20.keys = CollectionUtils.plus(
                        (Collection) binding20.keys, ClassReferences.forClass(AllAppsFragmentFactory.class));
                return UnitResult.INSTANCE;
            case 23:
                Binding binding21 = (Binding)obj;
                binding21.keys = CollectionUtils.plus(
                        (Collection) binding21.keys, ClassReferences.forClass(AppListsFragment.class));
                return UnitResult.INSTANCE;
            case 24:
                Binding binding22 = (Binding)obj;
                binding22.keys = CollectionUtils.plus(
                        (Collection) binding22.keys, ClassReferences.forClass(ConsentProvider.class));
                return UnitResult.INSTANCE;
            case 25:
                Binding binding23 = (Binding)obj;
                binding23.keys = CollectionUtils.plus(
                        (Collection) binding23.keys, ClassReferences.forClass(ModelType24.class));
                return UnitResult.INSTANCE;
            case 26:
                Binding binding24 = (Binding)obj;
                binding24.keys = CollectionUtils.plus(
                        (Collection) binding24.keys, ClassReferences.forClass(PreferenceProvider.class));
                return UnitResult.INSTANCE;
            case 27:
                Binding binding25 = (Binding)obj;
                binding25.keys = CollectionUtils.plus(
                        (Collection) binding25.keys, ClassReferences.forClass(MetricsConfig.class));
                return UnitResult.INSTANCE;
            case 28:
                Binding binding26 = (Binding)obj;
                binding26.keys = CollectionUtils.plus(
                        (Collection) binding26.keys, ClassReferences.forClass(FavoritesState.class));
                return UnitResult.INSTANCE;
            // Every kind outside 0 to 28 ends here, so kind 29 and kind -1 both append
            // EmailVerificationFlow rather than failing.
            default:
                Binding binding27 = (Binding)obj;
                binding27.keys = CollectionUtils.plus(
                        (Collection) binding27.keys, ClassReferences.forClass(EmailVerificationFlow.class));
                return UnitResult.INSTANCE;
        }
    }
}
