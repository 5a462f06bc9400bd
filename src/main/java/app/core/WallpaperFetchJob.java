/*
 * Continuation object for the activity's loadCollection suspend call. Its fields keep the
 * intermediate state that loadCollection saves across suspension points.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;

public final class WallpaperFetchJob extends Continuation {
    public final WallpaperCollectionActivity activity;
    public int stateFlags;
    public Object pendingValue;
    public List wallpapers;
    public ServerConnectionException failure;
    public Object result;
    public Object callbackData;
    public RetryAction pendingSource;

    public WallpaperFetchJob(WallpaperCollectionActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After storing the resumed value in result, the high bit of stateFlags is set, and
        // loadCollection is re-entered with this object as its continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.activity.loadCollection(this);
    }
}
