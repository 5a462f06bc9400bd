/*
 * The default methods describe a source that draws from no icon pack and keeps no cache. Only
 * loadPackageIcon does real work, asking the package manager for the installed app's icon.
 * Implementers override the other defaults to supply a pack, cached icons or variant renderers.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import org.koin.core.context.GlobalContext;

/**
 * Marks the launcher's own activities, the ones built on {@link BaseLauncherActivity}.
 */
public interface LauncherContext {
    /** Parses icon pack contexts from their setting. */
    LauncherContextParser Companion = new LauncherContextParser();

    /** Whether the secondary and fallback icons get their own renderers. */
    default boolean getUseVariantRenderers() {
        return false;
    }

    /** The icon pack this context draws from, if any. */
    default Object getIconPack() {
        return null;
    }

    /** An icon kept for the key by this context; none by default. */
    default Drawable loadCachedIcon(IconCache.SesamePackageKey key) {
        return null;
    }

    /** The installed app's own icon, or null when the package is not installed. */
    default Drawable loadPackageIcon(String packageName) {
        // An implementer that is itself a Context is used directly; otherwise the Context is
        // fetched from the Koin global container, which must already be started.
        Context context = this instanceof Context ? (Context) this
                : (Context) GlobalContext.INSTANCE.get().get(ReflectionHolder.typeKey(Context.class), null, null);
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
