package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.util.List;

/**
 * Opens web links from the launcher, telling the user with a toast when no app can open one. As
 * a base class it is the certificate chain cleaner of the HTTP client: a subclass turns the chain
 * a server sent into the chain that leads to a trusted root.
 */
public abstract class ToastUtils {

    /**
     * Returns the chain from the server's certificate to a trusted root, or throws when there is
     * none.
     */
    public abstract List cleanChain(String hostname, List chain);

    /** Opens the link in the app that handles it, usually the browser. */
    public static void openUrl(Context context, String url) {
        try {
            IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
        } catch (ActivityLaunchFailedException e) {
            Toast.makeText(context, R.string.error_no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }
}
