/*
 * A suspend state machine written out by hand. Label 0 is a fresh start, 1 a resume after the
 * previous job was cancelled and joined, and 2 a resume after the popup's own show finished.
 * invoke builds a fresh copy through create and runs it, so each launch starts at label 0. Every
 * resume first checks the result passed in, so a failure from the awaited step ends the task.
 */
package app.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine that shows a popup in an activity: it first cancels the show job that ran before it
 * and waits for it to end, then lets the popup attach when it belongs to the activity's screen.
 */
public final class PopupShowTask extends SuspendBlock {
    public final Job previousJob;
    public final AppRepository repository;
    public final BaseLauncherActivity activity;
    public final PopupBase popup;

    public PopupShowTask(Job previousJob, AppRepository repository, BaseLauncherActivity activity, PopupBase popup,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.previousJob = previousJob;
        this.repository = repository;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PopupShowTask(this.previousJob, this.repository, this.activity, this.popup, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultChecker.checkResult(result);
                // With no previous job, control falls straight through to the popup check without
                // suspending.
                if (this.previousJob != null) {
                    this.label = 1;
                    // cancelAndJoin waits until the old job has finished, so the old show has
                    // ended before this one starts; if it completes without suspending, the code
                    // falls through instead of returning.
                    if (JobKt.cancelAndJoin(this.previousJob, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                ResultChecker.checkResult(result);
                break;
            // Resumed after the popup's invoke suspended; its work is done, so the task ends.
            case 2:
                ResultChecker.checkResult(result);
                return UnitResult.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A popup naming another screen waits for that screen's activity to show it.
        PopupBase shown = this.popup;
        // A null popup ends the task with nothing shown; a null screenName lets the popup attach
        // to any activity.
        if (shown == null || (shown.screenName != null && shown.screenName != this.activity.getScreenName())) {
            return UnitResult.INSTANCE;
        }
        // Set before the call so that a suspended invoke resumes into case 2.
        this.label = 2;
        if (shown.invoke(this.activity, this) == suspended) {
            return suspended;
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as receiver, then continuation; create copies the captured fields, so
        // the same task can be launched more than once.
        return ((PopupShowTask) create((kotlin.coroutines.Continuation) obj2, obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
