/*
 * Suspend lambda bound to an EmailVerifier whose label picks one of three actions: start the
 * verification flow, set an onboarding flag and record an acknowledgement event, or clear the
 * stored ask-user-to-log-in-again preference. invoke builds a fresh instance with the same owner
 * and label, runs invokeSuspend at once with the unit result, and returns unit.
 */
package app.core;

import android.view.View;

public final class SuspendTaskLambda extends SuspendLambda implements SuspendFunction {
    public final int label;
    public final EmailVerifier owner;

    public SuspendTaskLambda(EmailVerifier emailVerifier, kotlin.coroutines.Continuation continuation, int label) {
        // The 3 passed to the superclass is the lambda's arity, matching the three arguments that
        // invoke receives.
        super(3, continuation);
        this.label = label;
        this.owner = emailVerifier;
    }

    @Override
    public final Object invoke(Object receiver, Object viewArg, Object completion) {
        int label = this.label;
        AutocorrectSettings autocorrectSettings = (AutocorrectSettings) receiver;
        View view = (View) viewArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // Any label other than 0 or 1 is treated as 2, so it runs the same action as label 2.
        switch (label) {
            case 0: {
                SuspendTaskLambda task = new SuspendTaskLambda(this.owner, continuation, 0);
                UnitResult unit = UnitResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendTaskLambda task = new SuspendTaskLambda(this.owner, continuation, 1);
                UnitResult unit = UnitResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTaskLambda task = new SuspendTaskLambda(this.owner, continuation, 2);
                UnitResult unit = UnitResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                CoroutineBuilders.throwOnFailure(result);
                this.owner.startVerificationFlow();
                return UnitResult.INSTANCE;
            case 1:
                CoroutineBuilders.throwOnFailure(result);
                EmailVerifier emailVerifier = this.owner;
                // The event is recorded only when setFlag reports true for bit 65536; either way
                // the method returns unit.
                if (((OnboardingManager) emailVerifier.flags()).setFlag(true, 65536L)) {
                    AnalyticsEvents.record(emailVerifier.tracker(), "link_email_acknowledged");
                    break;
                }
                break;
            default:
                // Labels other than 0 and 1 write false to the key, so the prompt to log in again
                // is switched off.
                CoroutineBuilders.throwOnFailure(result);
                PrefsUtils.putBoolean(this.owner.context(),
                        "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
                return UnitResult.INSTANCE;
        }
        return UnitResult.INSTANCE;
    }
}
