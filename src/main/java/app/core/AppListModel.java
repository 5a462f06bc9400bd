/*
 * Plain pair of the feature store and the model instance, both fixed at construction.
 */
package app.core;

/** Model of the app list. */
public final class AppListModel {
    public final ShortcutDao featureStore;
    public final ModelType24 model;

    public AppListModel(ShortcutDao featureStore, ModelType24 model) {
        this.featureStore = featureStore;
        this.model = model;
    }
}
