/*
 * Holds the network gateway, search source, FeatureH instance, event logger and Android context
 * passed to the constructor, and exposes each as a public final field that other code reads
 * directly.
 */
package app.core;

import android.content.Context;

public final class AppComponents implements Components {
    public final NetworkGateway repository;
    public final SearchSource preferences;
    public final FeatureH scheduler;
    public final EventLogger logger;
    public final Context appContext;

    public AppComponents(NetworkGateway networkGateway, SearchSource searchSource, FeatureH featureH, EventLogger logger, Context context) {
        this.repository = networkGateway;
        this.preferences = searchSource;
        this.scheduler = featureH;
        this.logger = logger;
        this.appContext = context;
    }
}
