/*
 * Handles the help dialog's menu choices as a three-argument coroutine body. Each instance is
 * fixed to one option. invoke makes a new instance with the same host and option, stores the
 * incoming ActivityHost in menuItem, and runs invokeSuspend at once. invokeSuspend then logs an
 * analytics event under host.owner. Options 0 to 5 then open a web page through an Android VIEW
 * intent, and any other option starts an email through host.dialogs.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import np.NPFog;

public final class HelpMenuAction extends SuspendLambda implements SuspendFunction {
    /**
     * Not set by the constructor; invoke fills it before calling invokeSuspend, which reads its
     * activity in every branch, so calling invokeSuspend directly on a fresh instance would fail
     * with a NullPointerException.
     */
    public ActivityHost menuItem;
    /**
     * Chooses the branch in both switches: 0 to 5 each open one page, while any other value,
     * negatives included, reaches the email branch.
     */
    public final int option;
    public final HelpSections host;

    public HelpMenuAction(HelpSections host, kotlin.coroutines.Continuation continuation, int option) {
        // Arity 3 matches invoke's host, view and continuation arguments.
        super(3, continuation);
        this.option = option;
        this.host = host;
    }

    @Override
    public final Object invoke(Object hostArg, Object viewArg, Object continuationArg) {
        int i = this.option;
        ActivityHost activityHost = (ActivityHost) hostArg;
        View view = (View) viewArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        // Cases 0 to 5 copy the option unchanged; the default maps every other option to 6, which
        // invokeSuspend also routes to its default, so the result is the same as if the option
        // were copied.
        switch (i) {
            case 0: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 0);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                // invokeSuspend completes without suspending, so the work is done before this
                // returns; its own return value is dropped and the unit value returned instead.
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            case 1: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 1);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            case 2: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 2);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            case 3: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 3);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            case 4: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 4);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            case 5: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 5);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
            default: {
                HelpMenuAction action = new HelpMenuAction(this.host, continuation, 6);
                action.menuItem = activityHost;
                UnitResult unitResult = UnitResult.INSTANCE;
                action.invokeSuspend(unitResult);
                return unitResult;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitResult unitResult = UnitResult.INSTANCE;
        HelpSections host = this.host;
        // Every page branch keeps the same order: check the incoming result, log the event, then
        // launch the intent from the host's activity, so the event is recorded before the launch
        // is attempted.
        switch (this.option) {
            case 0: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_request_feature_show_all");
                BaseLauncherActivity activity = showAlertDialog.activity;
                // Options 0 and 4 open the same issue-tracker search, filtered to non-bug and to
                // bug issues respectively; option 5 opens the form for a new bug report.
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.example/issues?q=is%3Aissue+-label%3Abug")), activity, null);
                return unitResult;
            }
            case 1: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog2 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_request_feature_open_issue");
                BaseLauncherActivity activity2 = showAlertDialog2.activity;
                // Options 1, 2 and 3 open help-site pages for feature requests, how-tos and the
                // pro tier.
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/article/44-feature-requests")), activity2, null);
                return unitResult;
            }
            case 2: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog3 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_how_to_more");
                BaseLauncherActivity activity3 = showAlertDialog3.activity;
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/category/22-how-tos")), activity3, null);
                return unitResult;
            }
            case 3: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog4 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_pro_more");
                BaseLauncherActivity activity4 = showAlertDialog4.activity;
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.product.example/category/87-pro")), activity4, null);
                return unitResult;
            }
            case 4: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog5 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_report_show_all");
                BaseLauncherActivity activity5 = showAlertDialog5.activity;
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.example/issues?q=is%3Aissue+label%3Abug")), activity5, null);
                return unitResult;
            }
            case 5: {
                ResultChecker.check(obj);
                ActivityHost showAlertDialog6 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "help_dialog_report_bug_open_issue");
                BaseLauncherActivity activity6 = showAlertDialog6.activity;
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.example/issues/new?assignees=&labels=bug&projects=&template=bug_report.yaml")), activity6, null);
                return unitResult;
            }
            default: {
                // The default branch opens the mail app with the version string in the
                // subject and an empty body, instead of opening a view intent.
                ResultChecker.check(obj);
                ActivityHost showAlertDialog7 = this.menuItem;
                AnalyticsEvents.logEvent(host.owner, "pref_contact_via_mail");
                // Only this branch uses host.dialogs; the page branches need host only for
                // host.owner when logging.
                AlertDialogs alertDialogs = host.dialogs;
                BaseLauncherActivity activity7 = showAlertDialog7.activity;
                // The subject is a string resource formatted with the version string as its one
                // argument.
                alertDialogs.composeEmail(activity7, activity7.getString(NPFog.d(2141457540), "1.13.11"), "", null);
                return unitResult;
            }
        }
    }
}
