/*
 * A one-shot ScopeBlock. copy rebuilds the task with the same captured values and a new
 * completion. invokeSuspend rethrows a failed result, calls target.submit once with uri and text,
 * and returns unit. Nothing in it suspends, so the first call to invokeSuspend finishes the task.
 */
package app.core;

import android.net.Uri;

/** Hands the entered link to its target inside the settings scope. */
public final class LinkSubmitTask extends ScopeBlock {
    public final Uri uri;
    public final String text;
    public final LinkTarget target;
    public final AutocorrectSettings settings;

    public LinkSubmitTask(Uri uri, String text, LinkTarget target, AutocorrectSettings settings, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.uri = uri;
        this.text = text;
        this.target = target;
        this.settings = settings;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new LinkSubmitTask(uri, text, target, settings, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        target.submit(uri, text);
        return UnitResult.INSTANCE;
    }
}
