/*
 * Opens the icon pack sheet in three steps. buildIconPackDialog hands this factory to the popup
 * holder, apply fills the sheet with one row per installed pack and selects the stored one, and
 * invoke stores the picked pack. The chosen package, its label, its version and the time of the
 * choice go to the shared preferences.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import dralalio.launcher.R;

import java.util.List;

/**
 * Opens popups through the app-wide popup holder, in whichever activity shows them. Its own popup is the icon pack
 * chooser: a sheet of the installed icon packs (apps answering the common icon pack theme intent)
 * whose choice is stored as the icon pack, under the keys the icon pack controller reads.
 */
public final class PopupFactory implements ObjectFunction, SuspendFunction {
    public static final String ICON_PACK_ACTION = "org.adw.launcher.THEMES";
    /**
     * Stored as Object but always set from an AppRepository, which buildIconPackDialog casts back.
     */
    public final Object dispatcher;
    public final SharedPreferences preferences;
    public final Context context;

    public PopupFactory(AppRepository dispatcher, SharedPreferences preferences, Context context) {
        this.dispatcher = dispatcher;
        this.preferences = preferences;
        this.context = context;
    }

    /** Shows the icon pack chooser. */
    public final void buildIconPackDialog() {
        DialogPopup.showSheet((AppRepository) this.dispatcher, this);
    }

    /** Fills the chooser sheet, with the stored pack selected. */
    @Override
    public final Object apply(Object input) {
        BottomSheet sheet = (BottomSheet) input;
        Context context = sheet.context;
        sheet.setTitle(context.getText(R.string.installed_icon_packs));
        PackageManager packageManager = context.getPackageManager();
        // Each activity answering the intent gets a row keyed by its package name, so two such
        // activities in one package give two rows with the same key.
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(ICON_PACK_ACTION), 0)) {
            SheetHelpers.addCheckboxItem(sheet, info.activityInfo.packageName, info.loadLabel(packageManager), null, null, null, null, false, false, null, null, 1020);
        }
        // With no pack stored, getString returns null and the sheet gets null as its selected key.
        sheet.setSelectedKey(this.preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
        sheet.callback = this;
        return UnitResult.INSTANCE;
    }

    /** Stores the chosen pack: its package, label and version. */
    @Override
    public final Object invoke(Object loader, Object result, Object selection) {
        List keys = (List) selection;
        // Any selection other than exactly one key, an empty one included, throws
        // IllegalArgumentException before anything is read.
        if (keys.size() != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String packageName = (String) keys.get(0);
        PackageManager packageManager = this.context.getPackageManager();
        String label;
        long version;
        // A pack removed since the sheet was filled ends in the catch with nothing stored, so the
        // old choice stays.
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            label = packageManager.getApplicationLabel(info.applicationInfo).toString();
            // getLongVersionCode needs API level 28 or above.
            version = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return UnitResult.INSTANCE;
        }
        // All four keys go in one edit that is applied in the background. The time key is reset on
        // every choice, even when the same pack is picked again.
        this.preferences.edit()
                .putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis())
                .putString("dralalio.launcher.key.ICON_PACK_PACKAGE", packageName)
                .putString("dralalio.launcher.key.ICON_PACK_LABEL", label)
                .putLong("dralalio.launcher.key.ICON_PACK_VERSION", version)
                .apply();
        return UnitResult.INSTANCE;
    }
}
