/*
 * Renders an app activity's icon into a square bitmap of slot pixels. load takes the drawable an
 * icon pack maps the component to, else the activity's own icon at screen density. applyDrawable
 * then badges it for the activity's user profile and sizes it to the slot. The second constructor
 * leaves config null.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/** Controls the wallpaper for the given app configuration and wallpaper slot. */
public final class WallpaperController implements SheetObserver {
    public final Context context;
    public final AppsProvider appsProvider;
    public final AppConfig config;
    public final int slot;

    public WallpaperController(Context context, AppsProvider appsProvider, AppConfig config, int slot) {
        this.context = context;
        this.appsProvider = appsProvider;
        this.config = config;
        this.slot = slot;
    }

    public WallpaperController(Context context, AppsProvider appsProvider, SettingsHost host, int slot) {
        this(context, appsProvider, (AppConfig) null, slot);
    }

    // Badges the icon for its user profile and sizes it to the slot.
    public Drawable applyDrawable(Drawable drawable, Object user, boolean flag) {
        // Badging happens only for a real UserHandle; any other object leaves the drawable as it
        // is.
        Drawable result = user instanceof UserHandle
                ? context.getPackageManager().getUserBadgedIcon(drawable, (UserHandle) user) : drawable;
        // Sets the bounds on the drawable it draws, so the caller's drawable ends up sized to the
        // slot as well.
        result.setBounds(0, 0, slot, slot);
        return result;
    }

    // The activity's icon for its profile, drawn at the slot size: the drawable the pack in use maps it to, else its own.
    public Bitmap load(LauncherActivityInfo info, Object iconPack, boolean flag) {
        // Loading at the display density keeps icons sharp at the slot size.
        int density = context.getResources().getDisplayMetrics().densityDpi;
        Drawable icon = iconPack instanceof IconPackData ? packIcon((IconPackData) iconPack, info, density) : null;
        if (icon == null) icon = info.getIcon(density);
        // createBitmap rejects a zero size, so a slot of 0 or less returns null instead.
        if (icon == null || slot <= 0) return null;
        Drawable drawable = applyDrawable(icon, info.getUser(), flag);
        // ARGB_8888 keeps the icon's transparent corners.
        Bitmap bitmap = Bitmap.createBitmap(slot, slot, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // The drawable a third-party pack's appfilter maps the activity to, or null when it maps none.
    private static Drawable packIcon(IconPackData pack, LauncherActivityInfo info, int density) {
        // The pack's map is keyed by ComponentName.toString(), so its keys must use that form.
        String name = pack.getComponents().get(info.getComponentName().toString());
        // getIdentifier returns 0 for an unknown name, so 0 stands for no mapping, as it does for
        // a missing entry.
        int id = name == null ? 0 : pack.getResources().getIdentifier(name, "drawable", pack.getPackageName());
        return id == 0 ? null : pack.getResources().getDrawableForDensity(id, density, null);
    }
}
