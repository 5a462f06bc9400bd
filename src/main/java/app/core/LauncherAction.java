/*
 * Defines a launcher action item whose settings come from constructor arguments, with defaults
 * chosen by bits in defaultsMask. The icon is fetched by running FetchIconLambda on the default
 * dispatcher, and starting the item just forwards to the optional listener. Any non-zero flags
 * value makes the item both persistable and cache-enabled.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class LauncherAction extends AbstractIconItem {
    public static final LauncherActionCompanion Companion = new LauncherActionCompanion();
    public final boolean closeable;
    public final int id;
    public final boolean enabled;
    public final HelpItemExtras listener;
    public final boolean hidden;
    public final IconTransform transform;

    public final int getItemId() {
        return id;
    }

    // defaultsMask marks the arguments that take their default value
    public LauncherAction(RetryPolicy retryPolicy, int reserved, String name, int iconResId, IconTransform transform,
            HelpItemExtras listener, int flags, boolean enabled, ProfileQuery info, int defaultsMask) {
        // Bit 0x100 replaces info with a new ProfileQuery for the retry policy's primary user;
        // LinkLauncherAction passes 256, which is exactly 0x100, so its null info is never used.
        super((defaultsMask & 0x100) != 0
                ? new ProfileQuery("dralalio.launcher.item_info", retryPolicy.errorPolicy.primaryUser) : info,
                new PackedId(flags, 6), name, ItemDefaults.DEFAULT, SectionKey.ACTIONS, null, retryPolicy);
        // Bit 0x10 replaces the given transform: a non-zero iconResId gives an IdIconTransform,
        // and zero gives a DefaultIconTransform. With mask 256 the bit is clear, so the passed
        // transform is kept.
        IconTransform iconTransform = (defaultsMask & 0x10) != 0
                ? iconResId != 0 ? new IdIconTransform(iconResId, null) : new DefaultIconTransform(2, 0, null)
                : transform;
        this.id = iconResId;
        this.transform = iconTransform;
        this.listener = listener;
        this.enabled = enabled;
        // Both fields come from one test, so isPersistable and isCacheEnabled always agree; for
        // example flags 23 makes both true, and flags 0 makes both false.
        boolean hiding = flags != 0;
        this.hidden = hiding;
        this.closeable = hiding;
    }

    @Override // app.core.AbstractIconItem
    public final boolean isPersistable() {
        return this.hidden;
    }

    @Override // app.core.AbstractIconItem
    public boolean isValidResult() {
        return this.enabled;
    }

    @Override // app.core.AbstractIconItem
    public Object fetchIcon(Context context, boolean pro, kotlin.coroutines.Continuation continuation) {
        // withContext moves the work onto the default dispatcher and returns either the icon or
        // the suspended marker to the caller.
        return CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new FetchIconLambda(this, context, pro, null), continuation);
    }

    @Override // app.core.AbstractIconItem
    public final boolean isCacheEnabled() {
        return this.closeable;
    }

    @Override // app.core.AbstractIconItem
    public void startItem(LaunchTarget aid, View actionView, ActionView sa, Bundle args) {
        // A null listener makes starting the item do nothing.
        HelpItemExtras helpItemExtras = this.listener;
        if (helpItemExtras != null) {
            helpItemExtras.invoke(this, actionView, sa, args);
        }
    }

    @Override // app.core.AbstractIconItem
    public Object fetchDetails(Tagged tag, kotlin.coroutines.Continuation quest) {
        // Returns null at once, without suspending or using the continuation.
        return null;
    }
}
