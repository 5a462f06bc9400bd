/*
 * Wraps a Context to reach the connectivity service, which is cached after the first lookup. It
 * also offers a plain HTTP GET helper and a shortcut to the Wi-Fi settings screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

/**
 * The network gateway on the device's connection: gives the connectivity service, asks the system
 * to re-check the network after a failure, and opens the Wi-Fi settings.
 */
public final class RetryingHttpClient implements NetworkGateway {
    public final Context context;
    private ConnectivityManager connectivity;

    public RetryingHttpClient(Context context) {
        this.context = context;
    }

    public final ConnectivityManager connectivityManager() {
        // Fetched from the context only on the first call and kept in the field afterwards.
        if (connectivity == null) {
            connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivity;
    }

    /** Reports the active network as not working, so the system validates it again. */
    public final void retry() {
        ConnectivityManager manager = connectivityManager();
        // getActiveNetwork returns null when no network is active, and that null is passed on as
        // is.
        manager.reportNetworkConnectivity(manager.getActiveNetwork(), false);
    }

    /** The body of a GET of url; an IOException when the server can't be reached or answers with an error. */
    public final String get(String url) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Connecting and reading each time out after 5 seconds by throwing SocketTimeoutException,
        // which is an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200, including other 2xx codes such as 204, becomes an
            // IOException naming the code and the URL.
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            // The body is decoded as UTF-8 whatever charset the response declares. The disconnect
            // in finally runs on success and on every exception.
            return new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    public final void openWifiSettings() {
        // NEW_TASK lets the settings screen start from a context that may not be an Activity.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
