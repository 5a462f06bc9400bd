/*
 * Builds a help-page URL from one of three inputs and opens it when the click lambda is invoked.
 * The two short constructors only compose the URL and leave context null. invoke fills the context
 * from the clicked view and runs invokeSuspend directly on a new instance. The page therefore
 * opens within the click and nothing suspends.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * The "learn more" button of a sheet or dialog: opens a help page in the browser. The page is
 * given as a URL, as a topic looked up in the platform reference, or as one of the launcher's own
 * help topics (kind 0 the icon pack, kind 1 shortcuts).
 */
public final class LearnMoreAction extends SuspendLambda implements SuspendFunction {
    private static final String[] HELP_TOPICS = {"anycon", "shortcut"};

    public final Context context;
    public final String url;

    /** kind picks a help topic; arity is the lambda's arity, always 3. */
    public LearnMoreAction(int arity, int kind, kotlin.coroutines.Continuation continuation) {
        // kind indexes HELP_TOPICS, so only 0 and 1 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        this(null, "https://help.launcher.example/search?query=" + HELP_TOPICS[kind], continuation);
    }

    /** Looks topic (a platform constant) up in the Android reference. */
    public LearnMoreAction(String topic, kotlin.coroutines.Continuation continuation) {
        // Uri.encode percent-escapes the topic so that spaces and symbols survive in the query.
        this(null, "https://developer.android.com/s/results?q=" + Uri.encode(topic), continuation);
    }

    public LearnMoreAction(Context context, String url, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.context = context;
        this.url = url;
    }

    /** p2 is the clicked view, which gives the context when none was fixed. */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        Context target = context != null ? context : ((View) p2).getContext();
        return new LearnMoreAction(target, url, (kotlin.coroutines.Continuation) p3).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        ToastUtils.openUrl(context, url);
        return UnitResult.INSTANCE;
    }
}
