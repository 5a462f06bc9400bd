/*
 * Wraps a launcher activity entry as a request item that other code can display and fetch an icon
 * for. The constructor keys the request by the activity's component name and user, uses the label
 * as display text, and passes gravity and retry policy to the parent. fetchIcon runs the icon load
 * on the default dispatcher with an icon source built from this item.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

public final class AppLauncherItem extends EmptyRequest {
    public final LauncherActivityInfo launcherInfo;

    public AppLauncherItem(LauncherActivityInfo launcherInfo, int gravity, RetryPolicy retryPolicy) {
        // String.valueOf turns the CharSequence label into a String, so a null label would become
        // the text "null".
        super(new ActivityQuery(launcherInfo.getComponentName(), launcherInfo.getUser()),
                String.valueOf(launcherInfo.getLabel()),
                gravity, retryPolicy);
        this.launcherInfo = launcherInfo;
    }

    @Override
    public final Object fetchIcon(Context context, boolean isDisplayed, kotlin.coroutines.Continuation continuation) {
        // Icon loading is handed to the default dispatcher, and the suspend result is returned as is.
        return CoroutineLauncher3.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new ActivityIconLambda(
                this,
                context,
                new LauncherIconSource(this, null, 5),
                isDisplayed,
                null), continuation);
    }
}
