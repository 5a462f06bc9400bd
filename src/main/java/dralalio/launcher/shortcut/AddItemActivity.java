package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.BaseActivity;
import app.core.CoroutineBuilders;
import app.core.ErrorObserver;
import app.core.ServiceLookup;

/**
 * Opened by the system when an app asks to pin a shortcut or widget to the home screen; holds the
 * pin request it was started with.
 */
public class AddItemActivity extends BaseActivity implements ErrorObserver {
    public LauncherApps.PinItemRequest pinItemRequest;
    /** The error reporter of the activity's scope. */
    public final kotlin.Lazy errorHolder = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 0));
    public final kotlin.Lazy appsProviderLazy = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 3));
    public final kotlin.Lazy modelTypeLazy = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 6));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinItemRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
    }
}
