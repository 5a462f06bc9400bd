/*
 * Packs eleven small actions into one three-argument suspend lambda, with branch choosing both how
 * target is cast and what runs. invoke ignores its first two arguments apart from their type
 * casts. It builds a fresh instance around the same target, branch and the given continuation,
 * runs invokeSuspend at once with UnitResult.INSTANCE, and returns that unit. invokeSuspend passes
 * its argument to ResultChecker.check, then does that branch's work. The branches set onboarding
 * flags, renew a usage ID, sync, open Wi-Fi settings, delete a file, launch font or clock loading,
 * switch off a prompt, or refresh data usage.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.View;

import app.core.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.io.File;
import java.util.UUID;

public final class ActionContinuation extends SuspendLambda implements SuspendFunction
{
    /**
     * Values 0 to 9 have their own cases in both methods, and any other value takes the default
     * case.
     */
    public final int branch;
    /**
     * Its runtime type must match the cast in the case branch selects, or a ClassCastException is
     * thrown.
     */
    public final Object target;

    public ActionContinuation(Object target, kotlin.coroutines.Continuation continuation, int branch) {
        // The arity of 3 matches the three parameters of invoke.
        super(3, continuation);
        this.branch = branch;
        this.target = target;
    }

    /**
     * The casts of p1 and p2 throw ClassCastException for other types. Case 6 and the default
     * expect an ActivityHost, and the rest expect AutocorrectSettings. Each case passes its own
     * branch number on; the default passes 10, which lands in the default of invokeSuspend again.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (branch) {
            case 0: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((OnboardingTarget)target, continuation, 0);
                UnitResult unit = UnitResult.INSTANCE;
                // Every case of invokeSuspend returns UnitResult.INSTANCE, so the action has
                // finished before invoke returns.
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((OnboardingHolder)target, continuation, 1);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((UsageIdHolder)target, continuation, 2);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((Syncable)target, continuation, 3);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((ErrorHandler)target, continuation, 4);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((File)target, continuation, 5);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ActivityHost activityHost = (ActivityHost)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((FontRequest)target, continuation, 6);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((FontManager)target, continuation, 7);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((PromptState)target, continuation, 8);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                AutocorrectSettings autocorrectSettings = (AutocorrectSettings)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((DataUsageHandler)target, continuation, 9);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActivityHost activityHost = (ActivityHost)p1;
                View view = (View)p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)p3;
                ActionContinuation action = new ActionContinuation((ClockHolder)target, continuation, 10);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (branch) {
            case 0: {
                ResultChecker.check(p1);
                ((OnboardingManager)((OnboardingTarget)target).manager).setFlag(true, 8L);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ResultChecker.check(p1);
                ((OnboardingManager)((OnboardingHolder)target).manager).setFlag(true, 2L);
                return UnitResult.INSTANCE;
            }
            case 2: {
                ResultChecker.check(p1);
                UsageIdHolder holder = (UsageIdHolder)target;
                // The new ID and its creation time are written in one editor. apply writes them
                // asynchronously, but usageId is set right away, so readers of the holder see the
                // new ID before it reaches disk.
                UUID uuid = UUID.randomUUID();
                long millis = System.currentTimeMillis();
                SharedPreferences.Editor editor = holder.prefs.edit();
                editor.putString("dralalio.launcher.key.USAGE_ID", uuid.toString());
                editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", millis);
                editor.apply();
                holder.usageId = uuid;
                return UnitResult.INSTANCE;
            }
            case 3: {
                ResultChecker.check(p1);
                Syncable job = (Syncable)target;
                job.sync();
                return UnitResult.INSTANCE;
            }
            case 4: {
                ResultChecker.check(p1);
                ErrorHandler errorHandler = (ErrorHandler)target;
                ((RetryingHttpClient)errorHandler.client).openWifiSettings();
                return UnitResult.INSTANCE;
            }
            case 5: {
                ResultChecker.check(p1);
                File file = (File)target;
                try {
                    // The boolean returned by delete is ignored, so a missing file or a failed
                    // delete goes unnoticed; only a SecurityException is logged.
                    file.delete();
                } catch (SecurityException e) {
                    CoroutineBuilders.logError(e);
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                ResultChecker.check(p1);
                FontRequest request = (FontRequest)target;
                // The task is handed to the launcher along with the request's repository; this
                // case returns without waiting for the font to load.
                FontLoadTask loadTask = new FontLoadTask((FontManager)request.fontManager, request, 1);
                CoroutineLauncher2.launch((AppRepository)request.repository, loadTask);
                return UnitResult.INSTANCE;
            }
            case 7: {
                ResultChecker.check(p1);
                FontManager manager = (FontManager)target;
                // Font type 3 skips both the analytics event and the reload. Any other type logs
                // font_changed and starts a FontReloadBlock in the manager's scope.
                if (manager.getFontType() != 3) {
                    AnalyticsEvents.logEvent(manager.eventBus, "font_changed");
                    CoroutineBuilders.launch(manager.scope, null, new FontReloadBlock(manager, null), 3);
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                ResultChecker.check(p1);
                PromptState state = (PromptState)target;
                // Both the in-memory flag and the stored preference end up false, so the check
                // stays off for later reads of either one.
                state.enabled = false;
                TimeUtils.putBoolean(state.preferences, "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false);
                return UnitResult.INSTANCE;
            }
            case 9: {
                ResultChecker.check(p1);
                ((DataUsageHandler)target).refresh();
                return UnitResult.INSTANCE;
            }
            default: {
                ResultChecker.check(p1);
                ClockState state = ((ClockHolder)target).clockState;
                // The loader is launched in the clock state's own scope, and this case returns at
                // once.
                ClockLoader loader = new ClockLoader(state, null);
                CoroutineBuilders.launch(state.scope, null, loader, 3);
                return UnitResult.INSTANCE;
            }
        }
    }
}
