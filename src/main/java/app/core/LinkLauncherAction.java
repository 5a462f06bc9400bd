/*
 * Builds a link action by calling LauncherAction with fixed values: the diagonal link icon, a
 * ConversionReference wrapping the open handler, flags 23, enabled false and defaults mask 256. It
 * keeps the URL, launcher info and title provider for use by the icon lambda. Icon fetching goes
 * through LinkIconLambda, which can reach the parent's fetchIcon through callSuperSuspend.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class LinkLauncherAction extends LauncherAction {
    public final ProfileQuery launcherInfo;
    public final String url;
    public final TitleSource titleProvider;

    public LinkLauncherAction(String name, LinkOpenHandler handler, ProfileQuery launcherInfo, String url, RetryPolicy retryPolicy, TitleSource titleProvider) {
        // Mask 256 sets bit 0x100, so the parent makes its own ProfileQuery in place of the null
        // info; flags 23 is non-zero, so the item is hidden and closeable.
        super(retryPolicy, 0, name, R.drawable.ic_ip_act_link_diagonal, new ConversionReference(2, handler, CoroutineLauncher.class, "suspendConversion0", "_init_$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), null, 23, false, null, 256);
        this.launcherInfo = launcherInfo;
        this.url = url;
        this.titleProvider = titleProvider;
    }

    @Override // app.core.LauncherAction, app.core.AbstractIconItem
    public final boolean isValidResult() {
        // Always false, regardless of the enabled value passed to the parent.
        return false;
    }

    @Override // app.core.LauncherAction, app.core.AbstractIconItem
    public final Object fetchIcon(Context context, boolean pro, kotlin.coroutines.Continuation continuation) {
        return CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new LinkIconLambda(this, context, pro, null), continuation);
    }

    /**
     * LinkIconLambda cannot call super.fetchIcon itself, and calling action.fetchIcon would
     * dispatch back to this override and start LinkIconLambda again; this bridge reaches the
     * parent version.
     */
    public static final Object callSuperSuspend(LinkLauncherAction action, Context context, boolean preferCache, LinkIconLambda continuation) {
        return action.superFetchIcon(context, preferCache, continuation);
    }

    private Object superFetchIcon(Context context, boolean preferCache, kotlin.coroutines.Continuation continuation) {
        return super.fetchIcon(context, preferCache, continuation);
    }
}
