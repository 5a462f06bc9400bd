package app.core;

/** Model of the app list. */
public final class AppListModel {
    public final FeatureP featureStore;
    public final ModelType24 model;

    public AppListModel(FeatureP featureStore, ModelType24 model) {
        this.featureStore = featureStore;
        this.model = model;
    }
}
