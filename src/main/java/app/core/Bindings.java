/*
 * Builds provider entries for bound widgets. createItem resolves the provider's display label once
 * through the context's package manager and stores it with the info and the given options, which
 * are kept as passed.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

/** Static helpers for bound widgets. */
public final class Bindings {
    private Bindings() {
    }

    /** Provider details of a bound widget: provider info, its label and the size options it was bound with. */
    public static final class ProviderEntry {
        public final AppWidgetProviderInfo info;
        public final CharSequence label;
        public final Bundle options;

        public ProviderEntry(AppWidgetProviderInfo info, CharSequence label, Bundle options) {
            this.info = info;
            this.label = label;
            this.options = options;
        }
    }

    public static ProviderEntry createItem(AppWidgetProviderInfo info, Context context, Bundle options) {
        // info must be non-null. The label is read here, so later label changes do not show in the
        // entry.
        return new ProviderEntry(info, info.loadLabel(context.getPackageManager()), options);
    }
}
