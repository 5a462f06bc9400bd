/*
 * Coroutine body that runs ApplyWallpaperAction once for the chosen picture. label records whether
 * the action has started, so a resume goes straight to completion.
 */
package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** Applies the chosen wallpaper picture. */
public final class WallpaperJob extends ScopeBlock {
    public final WallpaperCollectionActivity activity;
    public final Drawable source;
    public final WallpaperEntry entry;

    public WallpaperJob(WallpaperCollectionActivity activity, Drawable source, WallpaperEntry entry,
            kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
        this.source = source;
        this.entry = entry;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        // Builds a fresh instance with the same captured values for a new completion, as coroutine
        // start requires.
        return new WallpaperJob(activity, source, entry, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resume before any step runs.
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            // label is set before the call, so a resume after suspension skips the action.
            label = 1;
            Object value = new ApplyWallpaperAction(activity, source, null, entry, this).run(this);
            // Returning the marker suspends the job, and the action's result later resumes it with
            // label 1.
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        return UnitResult.INSTANCE;
    }
}
