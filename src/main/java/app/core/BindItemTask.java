/*
 * A coroutine body that fills the label and icon views for a widget provider. invoke builds a
 * fresh copy bound to the caller's continuation and runs invokeSuspend on it at once, so each
 * launch uses its own instance. invokeSuspend checks the resumed result, loads both values through
 * the activity, and returns the unit value without ever suspending.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.shortcut.AddItemActivity;

/** Suspend block showing the icon and label of a widget to pin. */
public final class BindItemTask extends SuspendLambda implements SuspendFunction2 {
    public final ImageView imageView;
    public final TextView textView;
    public final AddItemActivity activity;
    public final AppWidgetProviderInfo info;

    public BindItemTask(ImageView imageView, TextView textView, AddItemActivity activity, AppWidgetProviderInfo info, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.imageView = imageView;
        this.textView = textView;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new BindItemTask(imageView, textView, activity, info, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // With a null provider, both views keep whatever they showed before.
        if (info != null) {
            textView.setText(info.loadLabel(activity.getPackageManager()));
            // The icon is loaded for the screen's density in dpi, so the variant for this device's
            // resolution is picked.
            imageView.setImageDrawable(info.loadIcon(activity, activity.getResources().getDisplayMetrics().densityDpi));
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BindItemTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
