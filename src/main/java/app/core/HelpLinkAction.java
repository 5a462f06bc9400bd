/*
 * Turns one of eight numbered help actions into a call that runs immediately. invoke casts its
 * arguments and builds a fresh instance for the chosen case, with the host bound to it. It then
 * hands that instance to invokeSuspend, which rethrows a failed result and then either opens a
 * help article in the host's context or, for case 5, asks the host to validate its key. Both
 * methods return UnitResult.INSTANCE, and nothing is suspended along this path.
 */
package app.core;

import android.view.View;

public final class HelpLinkAction extends SuspendLambda implements SuspendFunction {
    /**
     * Must be set before invokeSuspend runs, since every branch there reads this.host; invoke
     * assigns it right after building the instance.
     */
    public AutocorrectSettings host;
    /**
     * Chooses the branch in both methods: 0 to 6 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int caseIndex;

    /**
     * The first int goes to the superclass (invoke always passes 3); the second becomes caseIndex.
     */
    public HelpLinkAction(int i, int i2, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override // app.core.SuspendFunction
    public final Object invoke(Object hostArg, Object viewArg, Object continuationArg) {
        // The view argument is cast but not used by any branch; only the host and continuation are
        // carried into the new instance.
        int index = this.caseIndex;
        AutocorrectSettings host = (AutocorrectSettings) hostArg;
        View view = (View) viewArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (index) {
            case 0: {
                // invoke builds a fresh instance carrying the same caseIndex, binds the host, and
                // runs it at once by resuming with the unit result.
                HelpLinkAction action = new HelpLinkAction(3, 0, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                // invokeSuspend runs synchronously here, so the link is opened before invoke returns.
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                HelpLinkAction action = new HelpLinkAction(3, 1, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                HelpLinkAction action = new HelpLinkAction(3, 2, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                HelpLinkAction action = new HelpLinkAction(3, 3, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                HelpLinkAction action = new HelpLinkAction(3, 4, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                HelpLinkAction action = new HelpLinkAction(3, 5, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                HelpLinkAction action = new HelpLinkAction(3, 6, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            // Any index outside 0 to 6, including negatives, is normalised to 7. For example,
            // caseIndex 9 builds an instance with caseIndex 7, and invokeSuspend's default branch
            // then opens the integration article.
            default: {
                HelpLinkAction action = new HelpLinkAction(3, 7, continuation);
                action.host = host;
                UnitResult unit = UnitResult.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch checks the incoming result first, so a failure propagates as an exception
        // and no article is opened.
        switch (this.caseIndex) {
            case 0:
                // A failed result passed to invokeSuspend is rethrown before any link is opened.
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/144-server-not-reachable");
                return UnitResult.INSTANCE;
            case 1:
                ResultChecker.throwOnFailure(result);
                // Cases 1 and 4 open the same article.
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/7-gesture-navigation");
                return UnitResult.INSTANCE;
            case 2:
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/167-invite-troubleshooting");
                return UnitResult.INSTANCE;
            case 3:
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/73-lock-screen-on-older-android-versions");
                return UnitResult.INSTANCE;
            case 4:
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/7-gesture-navigation");
                return UnitResult.INSTANCE;
            case 5:
                ResultChecker.throwOnFailure(result);
                // This is the only branch that opens no link; it delegates to the host instead.
                this.host.validateKey();
                return UnitResult.INSTANCE;
            case 6:
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/134-fix-restricted-settings");
                return UnitResult.INSTANCE;
            // Reached for caseIndex 7 as set by invoke's default branch, and for any other value
            // outside 0 to 6.
            default:
                ResultChecker.throwOnFailure(result);
                ToastUtils.openUrl(this.host.context, "https://help.homeapp.example/article/20-sesame-integration");
                return UnitResult.INSTANCE;
        }
    }
}
