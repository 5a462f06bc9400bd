package app.core;

/**
 * Wraps a single data provider reference.
 */
public final class ProviderHolder {
    public final DataProvider source;

    public ProviderHolder(DataProvider dataProvider) {
        this.source = dataProvider;
    }
}
