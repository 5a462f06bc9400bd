/*
 * A tile built from a list of items that uses the quotation purchase tile layout and keeps a
 * context wrapper whose configuration copies the activity's with the locale forced to English.
 */
package app.core;

import android.content.res.Configuration;

import dralalio.launcher.R;

import java.util.List;
import java.util.Locale;

public final class QuotationTile extends BaseTile {
    public final List items;
    public final androidx.appcompat.view.ContextThemeWrapper localizedHelper;

    public QuotationTile(BaseLauncherActivity baseLauncherActivity, List list) {
        super(2, 0);
        this.items = list;
        androidx.appcompat.view.ContextThemeWrapper localizedHelper = new androidx.appcompat.view.ContextThemeWrapper(baseLauncherActivity, 0);
        Configuration configuration = new Configuration();
        // Copying the configuration first leaves the activity's own configuration untouched; the
        // English locale applies only through the wrapper.
        configuration.setTo(baseLauncherActivity.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        localizedHelper.applyOverrideConfiguration(configuration);
        this.localizedHelper = localizedHelper;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_quotation;
    }

    @Override
    public final boolean isSameItem(Object o) {
        // Any other QuotationTile counts as the same item whatever its list; the cast throws
        // ClassCastException when o is not a BaseTile.
        return (BaseTile) o instanceof QuotationTile;
    }
}
