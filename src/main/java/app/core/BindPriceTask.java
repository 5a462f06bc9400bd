/*
 * A coroutine body that puts a shortcut's icon into an image view. invoke makes a new copy tied to
 * the caller's continuation and runs it at once with the unit value. invokeSuspend checks that
 * result, reads the icon through the system LauncherApps service, and returns the unit value
 * without suspending.
 */
package app.core;

import android.content.pm.LauncherApps;
import android.widget.ImageView;

import dralalio.launcher.shortcut.AddItemActivity;

/** Suspend block showing the icon of a shortcut to pin. */
public final class BindPriceTask extends SuspendLambda implements SuspendFunction2 {
    public final ImageView imageView;
    public final AddItemActivity activity;
    public final PinItemData data;

    public BindPriceTask(ImageView imageView, AddItemActivity activity, PinItemData data, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.imageView = imageView;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new BindPriceTask(imageView, activity, data, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // data itself must be non-null; only a null info inside it is skipped, and then the view
        // stays unchanged.
        if (data.info != null) {
            LauncherApps apps = activity.getSystemService(LauncherApps.class);
            imageView.setImageDrawable(apps.getShortcutIconDrawable(data.info, activity.getResources().getDisplayMetrics().densityDpi));
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BindPriceTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
