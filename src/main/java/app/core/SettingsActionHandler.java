/*
 * Runs one of the settings-dialog actions as a three-argument suspend lambda, with the action
 * chosen by label: 0 to 11, and a default for any other value. invoke is the entry point. It
 * builds a fresh handler with the same captured target, sets its receiver from the captured
 * receiver or from one of the call arguments, and immediately runs invokeSuspend on it with the
 * unit result. invokeSuspend switches on the label again to do the work: sending an event, copying
 * text, opening a page or intent, starting a coroutine task, posting a runnable or updating a
 * repository.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import np.NPFog;

public final class SettingsActionHandler extends SuspendLambda implements SuspendFunction {
    // Selects which of the actions below this handler runs.
    public final int label;
    /**
     * Holds the value captured for the action, such as an event, text, manager, item or nested
     * lambda; each case casts it to its own type.
     */
    public final Object target;
    /**
     * Either captured at construction or filled in by invoke from the first or second call
     * argument, depending on the label.
     */
    public Object receiver;

    /**
     * Used by the cases whose receiver comes from invoke's arguments; arity 3 matches invoke's
     * three parameters.
     */
    public SettingsActionHandler(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.target = obj;
    }

    /**
     * Used when both receiver and target are captured up front, as for labels 0, 1, 3, 5, 10 and
     * the default.
     */
    public SettingsActionHandler(Object obj, Object obj2, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.receiver = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.label) {
            case 0: {
                // The casts check the argument types and throw ClassCastException on a mismatch,
                // even where the value is not used afterwards.
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                AutoCorrectChangeEvent autoCorrectChangeEvent = (AutoCorrectChangeEvent) this.target;
                SettingsActionHandler handler = new SettingsActionHandler((EventSink) this.receiver, autoCorrectChangeEvent, ((Continuation) p3), 0);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 1: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                ScreenNameChangeEvent screenNameChangeEvent = (ScreenNameChangeEvent) this.target;
                SettingsActionHandler handler = new SettingsActionHandler((EventSink) this.receiver, screenNameChangeEvent, ((Continuation) p3), 1);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 2: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((CharSequence) this.target), ((Continuation) p3), 2);
                // The dialog settings become the receiver because their context is needed to reach
                // the clipboard and show the toast.
                handler.receiver = p1;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 3: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler((Taggable) this.receiver, ((AbstractIconItem) this.target), ((Continuation) p3), 3);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 4: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((BackupRestoreManager) this.target), ((Continuation) p3), 4);
                // The clicked view is kept as the receiver so that openDownloadPage can receive
                // it.
                handler.receiver = p2;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 5: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler((ScopedController) this.receiver, ((PendingItem) this.target), ((Continuation) p3), 5);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 6: {
                // This is the only case whose first argument must be an ActivityHost rather than
                // dialog settings.
                p1 = (ActivityHost) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((InviteAcceptor) this.target), ((Continuation) p3), 6);
                handler.receiver = p1;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 7: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((DefaultLauncherManager) this.target), ((Continuation) p3), 7);
                handler.receiver = p2;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 8: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((IconRepository2) this.target), ((Continuation) p3), 8);
                handler.receiver = p2;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 9: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((InviteStateHolder) this.target), ((Continuation) p3), 9);
                handler.receiver = p1;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 10: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler((EventDispatcher) this.receiver, ((Context) this.target), ((Continuation) p3), 10);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            case 11: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler(((SuspendFunction) this.target), ((Continuation) p3), 11);
                // The nested lambda in target is later called with these settings and two views
                // found in their root view.
                handler.receiver = p1;
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
            // Any label outside 0 to 11 lands here, and the copy is built with label 12, which
            // again reaches the default branch of invokeSuspend.
            default: {
                p1 = (AutocorrectSettings) p1;
                p2 = (View) p2;
                p3 = (Continuation) p3;
                SettingsActionHandler handler = new SettingsActionHandler((WeatherSettings) this.receiver, ((GestureAction) this.target), ((Continuation) p3), 12);
                return handler.invokeSuspend(UnitResult.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if p1 carries a failure result; invoke always passes the unit result, so the
        // switch runs.
        ResultChecker.throwOnFailure(p1);
        switch (this.label) {
            case 0:
                EventSink sink = ((EventSink) this.receiver);
                // A null sink skips the send, but the case still completes with the unit result.
                if (sink != null) {
                    sink.send(((AutoCorrectChangeEvent) this.target));
                }

                return UnitResult.INSTANCE;
            case 1:
                EventSink screenNameSink = ((EventSink) this.receiver);
                if (screenNameSink != null) {
                    screenNameSink.send(((ScreenNameChangeEvent) this.target));
                }

                return UnitResult.INSTANCE;
            case 2:
                Context context = ((AutocorrectSettings) this.receiver).context;
                // The same text serves as both the clip's label and its content.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                CharSequence text = ((CharSequence) this.target);
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                return UnitResult.INSTANCE;
            case 3:
                Taggable tagged = (Taggable) this.receiver;
                AbstractIconItem abstractIconItem = ((AbstractIconItem) this.target);
                tagged.itemHandler.handle(abstractIconItem);
                return UnitResult.INSTANCE;
            case 4:
                View view = ((View) this.receiver);
                ((DefaultLauncherManager) ((BackupRestoreManager) this.target).permissionChecker).openDownloadPage(view);
                return UnitResult.INSTANCE;
            case 5:
                kotlinx.coroutines.CoroutineScope scope = ((ScopedController) this.receiver).scope;
                PendingItem pendingItem = ((PendingItem) this.target);
                // Only hands the pending item to a new PendingItemTask on the controller's scope
                // and ignores the value that launch returns.
                CoroutineBuilders.launch(scope, null, new PendingItemTask(pendingItem, null), 3);
                return UnitResult.INSTANCE;
            case 6:
                ActivityHost activityHost = ((ActivityHost) this.receiver);
                InviteAcceptor inviteAcceptor = ((InviteAcceptor) this.target);
                // The task runs on the acceptor's own scope and is given the host that invoke
                // received.
                CoroutineBuilders.launch(inviteAcceptor.getScope(), null, new AcceptInviteTask(inviteAcceptor, activityHost, null), 3);
                return UnitResult.INSTANCE;
            case 7:
                View view2 = ((View) this.receiver);
                ((DefaultLauncherManager) this.target).openDownloadPage(view2);
                return UnitResult.INSTANCE;
            case 8:
                View view3 = ((View) this.receiver);
                IconRepository2 iconRepository = ((IconRepository2) this.target);
                // The repository's component must be a LauncherScreen, because its activity is
                // used to start the intent.
                LauncherScreen screen = (LauncherScreen) iconRepository.component;
                Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                // The extra names the notification_badging entry as the target within the system
                // notification settings.
                intent.putExtra(":settings:fragment_args_key", "notification_badging");
                IntentLauncher.startIntent(intent, screen.activity, view3);
                // Logged after startIntent, so the event is recorded only if that call returns
                // normally.
                AnalyticsEvents.logEvent(iconRepository.analytics, "notif_badging_dialog_positive");
                return UnitResult.INSTANCE;
            case 9:
                InviteStateHolder inviteStateHolder = ((InviteStateHolder) this.target);
                AutocorrectSettings dialogSettings = ((AutocorrectSettings) this.receiver);
                // The holder's isPrimaryUser field is passed in the position where the other cases
                // pass a coroutine scope.
                CoroutineBuilders.launch(inviteStateHolder.isPrimaryUser, null, new InviteStateTask(inviteStateHolder, dialogSettings, null), 3);
                return UnitResult.INSTANCE;
            case 10:
                Context context2 = ((Context) this.target);
                EventDispatcher eventDispatcher = ((EventDispatcher) this.receiver);
                ListWrapperRunnable runnable = new ListWrapperRunnable(eventDispatcher, 1, context2);
                ((RunnablePoster) eventDispatcher).post(runnable);
                return UnitResult.INSTANCE;
            case 11:
                AutocorrectSettings autocorrectSettings = ((AutocorrectSettings) this.receiver);
                View rootView = autocorrectSettings.rootView;
                // Fails before any view lookup when the settings have no root view.
                if (rootView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                // The layout and the edit text inside it are looked up by resource ids obtained
                // through NPFog.d.
                TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(NPFog.d(2143030994));
                EditText editText = (EditText) textInputLayout.findViewById(NPFog.d(2143030992));
                // The nested lambda decides whether the input is accepted: apply runs only on
                // true, and on false the settings are left unapplied.
                if (((Boolean) ((SuspendFunction) this.target).invoke(autocorrectSettings, textInputLayout, editText)).booleanValue()) {
                    autocorrectSettings.apply();
                }

                return UnitResult.INSTANCE;
            default:
                GestureAction gestureAction = ((GestureAction) this.target);
                ((GestureRepository) ((WeatherSettings) this.receiver).repository).update(gestureAction, false);
                return UnitResult.INSTANCE;
        }
    }
}
