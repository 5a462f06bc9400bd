package app.core;

/**
 * Wraps a single data provider reference.
 */
public final class ProviderHolder {
    public final DataProvider source;
    /** What the provider's shared value is looked up by. */
    public final Object key;

    public ProviderHolder(DataProvider dataProvider) {
        this.source = dataProvider;
        this.key = dataProvider;
    }
}
