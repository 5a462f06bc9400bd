/*
 * Coroutine body in label state-machine form. The first run sets label to 1 and suspends on a
 * delay; the resumed run skips the delay and clears the activity's selected wallpaper. copy makes
 * a fresh block for a new completion.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** Waits for the animation back to the grid, then clears the selected wallpaper. */
public final class GridAnimationBlock extends ScopeBlock {
    public final WallpaperCollectionActivity activity;

    public GridAnimationBlock(WallpaperCollectionActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new GridAnimationBlock(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Resuming with a failure, such as a cancelled delay, throws here, so the wallpaper stays
        // selected.
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // 250 ms is the length of the animation back to the grid.
            Object value = kotlinx.coroutines.DelayKt.delay(250L, this);
            // If the delay returns without suspending, execution falls through to the clearing
            // step in the same call.
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        activity.selectedWallpaper = null;
        return UnitResult.INSTANCE;
    }
}
