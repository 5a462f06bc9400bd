/*
 * A popup that asks its dispatcher to fill a ScrollActivityBundle, turns the bundle into a
 * BuilderResult and wraps it in an ActivityHost. invoke builds the result first, which stores
 * builtResult, the collected choice values and the back-stack tag. onRefresh and onReset then read
 * builtResult, so before invoke they do nothing, except that onReset still clears needsRefresh.
 * status and result are handed to the multi-selection callback on refresh.
 */
package app.core;

import java.util.ArrayList;

public final class ContentLoader extends PopupBase {
    public final HostConfig host;
    public final ObjectFunction dispatcher;
    public final ItemCallback successTrigger;
    public final ItemCallback failureTrigger;
    public BuilderResult builtResult;
    public boolean firstRun;
    /**
     * Starts NEUTRAL and is passed unchanged to the completion callback.
     */
    public ActionSetupResult status;
    /**
     * Holds NOT_LOADED until buildResult replaces it with the list from collectResults.
     */
    public Object result;

    public ContentLoader(
        HostConfig host,
        ObjectFunction dispatcher
    ) {
        this.host = host;
        this.dispatcher = dispatcher;
        this.status = ActionSetupResult.NEUTRAL;
        this.result = EmptyCollections.NOT_LOADED;
        this.successTrigger = new ItemCallback(true);
        this.failureTrigger = new ItemCallback(false);
    }

    // Collects the values of the successful outcomes
    public static ArrayList collectResults(Iterable iterable) {
        // Keeps only the non-null values of SuccessOutcome items whose success is true; example:
        // success(a), failed(b), a plain object and success(null) give [a].
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            Object value;
            if (obj instanceof SuccessOutcome) {
                SuccessOutcome successOutcome = (SuccessOutcome) obj;
                if (successOutcome.success) value = successOutcome.value;
                else value = null;
            } else value = null;
            if (value != null) arrayList.add(value);
        }
        return arrayList;
    }

    @Override
    public final Object invoke(ActivityContext activity, kotlin.coroutines.Continuation continuation) {
        // Throws ClassCastException if activity is not a BaseLauncherActivity; buildResult runs
        // before the ActivityHost is constructed, so builtResult is already set by then.
        BaseLauncherActivity context = (BaseLauncherActivity) activity;
        return new ActivityHost(
            activity,
            this,
            host,
            buildResult(
                new ScrollActivityBundle(
                    this,
                    context,
                    host.settings.delegate
                ),
                dispatcher
            )
        );
    }

    private BuilderResult buildResult(
        ScrollActivityBundle builder,
        ObjectFunction dispatcher
    ) {
        // The dispatcher must set a title; a null title throws here before any field of this
        // loader is changed.
        dispatcher.apply(builder);
        CharSequence title = builder.title;
        if (title == null) {
            throw new IllegalStateException("Title cannot be null");
        }

        ArrayList choices = builder.choices;
        final BuilderResult result = new BuilderResult(
            title,
            builder.onOpened,
            builder.multiSelect,
            choices,
            builder.clickCallback,
            builder.callback,
            builder.closeOnSelection,
            builder.ignoreSelectionOnDismiss,
            builder.showProBadge,
            builder.fullyExpandOnOpen,
            builder.backStackGroupTag,
            builder.gradientDrawableCount,
            builder.debugTag
        );
        this.builtResult = result;
        this.result = collectResults(choices);
        this.firstRun = false;
        this.tag = builder.backStackGroupTag;
        return result;
    }


    @Override
    public final void onRefresh() {
        BuilderResult res = this.builtResult;
        // Fires the callback when firstRun is set, or when the result does not ignore selection on
        // dismiss.
        if (res != null && (firstRun || !res.ignoreSelectionOnDismiss)) {
            SuspendFunction callback = res.multiSelectionCompleteCallback;
            if (callback != null) {
                callback.invoke(this, status, result);
            }
        }
    }

    @Override
    public final void onReset() {
        // Cleared even when nothing has been built yet.
        needsRefresh = false;
        BuilderResult res = this.builtResult;
        if (res == null) return;
        final ShapeSelectionAction callback = res.onOpened;
        if (callback == null) return;
        callback.onClick(this);
    }

    @Override
    public final String toString() {
        // Fixed masked text; no field values appear.
        return "Ssm(i=***)";
    }
}
