/*
 * Turns a stored widget row into a launcher icon item. The constructor resolves the row's user
 * through the retry policy, builds the profile query, packed id and component string, and copies
 * the row's id, widget id and flags. The icon comes from the app widget manager by widget id, not
 * from the row. The row getters hand out copies, so edits go to a separate object until it is
 * written back.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A widget placed by the user, built from its stored row. Flag bits: the low six mark a restore
 * in progress (1 rebind to a new id, 4 configure, 16 new id allocated, 32 configured), 2 skips
 * the provider lookup, 64 a widget shown in a popup.
 */
public final class ClickEvent extends AbstractIconItem {
    /**
     * Shared across all instances; getAndIncrement gives each new object a distinct number,
     * starting at 0.
     */
    private static final AtomicInteger INSTANCES = new AtomicInteger();

    public final ClickSpec spec;
    public final int id;
    public final int widgetId;
    public final int flags;
    /** Tells apart item objects built for the same row. */
    public final int instanceId = INSTANCES.getAndIncrement();
    public final PackageInfo2 provider;

    public ClickEvent(ClickSpec spec, RetryPolicy policy) {
        // The component string joins package and class with a slash, so package p and class p.W
        // give p/W. The supplier always returns the package name.
        super(new ProfileQuery(spec.packageName, policy.errorPolicy.resolveUser(spec.userSerial)),
                new PackedId(spec.id, 1), spec.packageName + "/" + spec.className,
                () -> spec.packageName, SectionKey.NONE, null, policy);
        this.spec = spec;
        this.id = spec.id;
        this.widgetId = spec.widgetId;
        this.flags = spec.flags;
        this.provider = new PackageInfo2(this.key, spec.className);
    }

    /** The provider as a component key, to look its info up among the user's providers. */
    public ComponentKey getPackageInfo() {
        // Builds a new key on each call from the provider's component and user.
        return new ComponentKey(provider.component, provider.user);
    }

    public boolean hasFlag(int flag) {
        // True when any bit of flag is set, so a mask such as 5 matches when either bit 1 or bit 4
        // is present.
        return (flags & flag) != 0;
    }

    public boolean isPopup() {
        return hasFlag(64);
    }

    /** A copy of the stored row, to update and write back. */
    public ClickSpec getState() {
        // The caller gets a copy, so changes to the result leave this item's row untouched.
        return spec.copy();
    }

    public ClickSpec toEntry() {
        // Makes the same copy as getState.
        return spec.copy();
    }

    public LayoutSpecBuilder toBuilder() {
        // Width, height, max width and top padding pass through as stored, nulls included.
        return new LayoutSpecBuilder(spec.width, spec.height, spec.maxWidth, spec.paddingTop);
    }

    /** App widget options with the stored size, in dp. */
    public Bundle getOptions() {
        Bundle options = new Bundle();
        // Width bounds are written only when a width is stored; a missing max width falls back to
        // the width. For example, width 120 with no max gives min 120 and max 120.
        if (spec.width != null) {
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, spec.width);
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, spec.maxWidth != null ? spec.maxWidth : spec.width);
        }
        // One stored value fills both bounds, so min and max height are always equal.
        if (spec.height != null) {
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, spec.height);
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, spec.height);
        }
        return options;
    }

    /** The provider's icon, or null when the widget id is no longer bound. */
    @Override
    public Object fetchIcon(Context context, boolean badged, kotlin.coroutines.Continuation continuation) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
        // Loads the icon at the screen's density so it matches the display.
        return info != null ? info.loadIcon(context, context.getResources().getDisplayMetrics().densityDpi) : null;
    }

    /** A widget is used in place and is never started. */
    @Override
    public void startItem(LaunchTarget target, View view, ActionView actionView, Bundle bundle) {
    }

    /** The key this widget event is registered under: its row id. */
    public EventKey toKey() {
        // Uses the string form of the row id, so id 42 gives the key 42.
        return new EventKey(String.valueOf(this.id));
    }
}
