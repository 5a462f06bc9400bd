/*
 * Turns a bound widget's provider info into a ClickSpec, commits it through the ModifierScope
 * passed to apply, and hands the resulting ClickEvent to the HomeFragment from the Koin global
 * container. The profile's serial number and the label are read from system services when apply
 * runs.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.UserManager;

// Stores a newly bound app widget as a pinned item, through the repository's save scope.
public final class CreateWidgetAction implements ObjectFunction {
    public final boolean isRestore;
    public final WidgetHostManager host;
    public final AppWidgetProviderInfo info;
    public final int widgetId;

    public CreateWidgetAction(boolean isRestore, WidgetHostManager host, AppWidgetProviderInfo info, int widgetId) {
        this.isRestore = isRestore;
        this.host = host;
        this.info = info;
        this.widgetId = widgetId;
    }

    @Override
    public Object apply(Object obj) {
        ModifierScope scope = (ModifierScope) obj;
        Context context = host.getContext();
        // The provider's profile is turned into a serial number, which, unlike the UserHandle, is
        // a plain long that can be stored.
        long serial = ((UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(info.getProfile());
        String label = info.loadLabel(context.getPackageManager());
        // The label is stored twice, once as read and once lower-cased; a null label stays null in
        // both places.
        ClickSpec spec = new ClickSpec(0, info.provider.getPackageName(), info.provider.getClassName(), serial,
                System.currentTimeMillis(), widgetId, null, null, null, null, label,
                label == null ? null : label.toLowerCase(), 0);
        // commit must return a ClickEvent, or the cast fails.
        ClickEvent widget = (ClickEvent) scope.commit.invoke(spec);
        // The new widget goes on top of the home screen.
        ((HomeFragment) org.koin.core.context.GlobalContext.INSTANCE.get().get(TypeKeys.of(HomeFragment.class), null, null)).placeWidget(widget);
        return widget;
    }
}
