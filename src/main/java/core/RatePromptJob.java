/*
 * Two-argument coroutine body that records the rate prompt as shown in the repository. invoke
 * builds a fresh copy through create, bound to the caller's continuation, and runs it at once; the
 * body has no suspension point, so it finishes in that one step.
 */
package core;

import app.core.OnboardingState;
import app.core.ResultChecker;
import app.core.SuspendFunction2;
import app.core.SuspendLambda;
import app.core.UnitResult;

/** Suspend block run when the settings screen decides to show the rate prompt. */
public final class RatePromptJob extends SuspendLambda implements SuspendFunction2 {
    public final RatePromptRepository repository;
    public final OnboardingState resumeTracker;

    public RatePromptJob(RatePromptRepository repository, OnboardingState resumeTracker, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.resumeTracker = resumeTracker;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Each run gets its own instance, and the scope passed as value is not kept.
        return new RatePromptJob(repository, resumeTracker, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The incoming result is checked before the flag is written.
        ResultChecker.throwOnFailure(result);
        repository.markShown();
        return UnitResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts the body with UnitResult.INSTANCE as its result.
        return ((RatePromptJob) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
