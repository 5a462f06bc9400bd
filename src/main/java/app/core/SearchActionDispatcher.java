package app.core;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Turns search actions into results by running a coroutine on the main dispatcher and passing its
 * result through Preconditions.checkResult.
 */
public final class SearchActionDispatcher {
    public final SearchEnvironment context;

    public SearchActionDispatcher(SearchEnvironment context) {
        this.context = context;
    }

    public DispatchResult dispatchIntent(SearchIntent intent) {
        // This entry point has no dispatch path and throws on every call.
        throw null;
    }

    public DispatchResult dispatchUriEvent(Uri uri, InputEvent event) {
        // Each call creates a new job on the main dispatcher, so separate calls do not share
        // cancellation.
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchUriEventCoroutine(this, uri, event, null), 3));
    }

    public DispatchResult dispatchDefault() {
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchDefaultCoroutine(this, null), 3));
    }

    public DispatchResult dispatchUri(Uri uri) {
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchUriTask(this, uri, null), 3));
    }

    public DispatchResult dispatchView(ViewEvent event) {
        throw null;
    }

    public DispatchResult dispatchKey(KeyRequest request) {
        throw null;
    }

    public DispatchResult dispatchMarker(AbstractMarker marker) {
        throw null;
    }
}
