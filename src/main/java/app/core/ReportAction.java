/*
 * Runs one of four settings actions as a three-argument suspend lambda, chosen by kind. invoke
 * builds a fresh instance that is bound to the same SettingsHost and uses the third argument as
 * its continuation. It then runs invokeSuspend on that instance with the unit result and returns
 * unit. Kinds 0 to 2 update the repository or analytics and then set flag 2048 on the flag store.
 * Any other kind records a usage-report request and launches a dispatcher in the repository's
 * scope.
 */
package app.core;

public final class ReportAction extends SuspendLambda implements SuspendFunction {
    // Selects which card action this instance runs.
    public final int kind;
    public final SettingsHost value;

    public ReportAction(SettingsHost value, kotlin.coroutines.Continuation completion, int kind) {
        // The arity of 3 matches the three-parameter invoke below.
        super(3, completion);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // p1 and p2 are ignored; only p3 is used, and it becomes the continuation of the
                // copy.
                ReportAction action = new ReportAction(this.value, (kotlin.coroutines.Continuation) p3, 0);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ReportAction action = new ReportAction(this.value, (kotlin.coroutines.Continuation) p3, 1);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ReportAction action = new ReportAction(this.value, (kotlin.coroutines.Continuation) p3, 2);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Passing 3 explicitly means any unmatched kind, such as 7 or -1, becomes kind 3
                // in the copy, which invokeSuspend also sends to its default branch.
                ReportAction action = new ReportAction(this.value, (kotlin.coroutines.Continuation) p3, 3);
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                ResultChecker.throwOnFailure($result);
                // Collection is enabled on the repository before the flag is set, so the flag is
                // only written once collection is on.
                SettingsHost state = this.value;
                ((AppListRepository) state.appRepository).setCollectionAllowed(true);
                ((OnboardingManager) state.flagStore).setFlag(true, 2048L);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ResultChecker.throwOnFailure($result);
                SettingsHost state = this.value;
                AnalyticsEvents.setString(state.analytics, "wellbeing_analytics_opt_in_dismissed");
                ((OnboardingManager) state.flagStore).setFlag(true, 2048L);
                return UnitResult.INSTANCE;
            }
            // This branch performs the same steps as kind 1: it records the dismissal event and
            // sets the same flag.
            case 2: {
                ResultChecker.throwOnFailure($result);
                SettingsHost state = this.value;
                AnalyticsEvents.setString(state.analytics, "wellbeing_analytics_opt_in_dismissed");
                ((OnboardingManager) state.flagStore).setFlag(true, 2048L);
                return UnitResult.INSTANCE;
            }
            default: {
                ResultChecker.throwOnFailure($result);
                AppListRepository repo = (AppListRepository) this.value.appRepository;
                AnalyticsEvents.setString(repo.context, "usage_reports_requested");
                // Builds dispatcher code 21 over the repository and hands it to
                // BackgroundTasks.launch; the method returns unit straight after that call.
                UiActionDispatcher dispatcher = new UiActionDispatcher(21, repo);
                BackgroundTasks.launch(repo.scope, dispatcher);
                return UnitResult.INSTANCE;
            }
        }
    }
}
