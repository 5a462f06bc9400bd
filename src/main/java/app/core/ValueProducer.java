/*
 * Provider with two behaviors chosen by index. Index 0 builds a ColorResolver from the holder's
 * color type setting. Every other index cancels the ScopeHolder and returns UnitResult.
 */
package app.core;

public final class ValueProducer implements Provider {
    public final int index;
    public final ScopeHolder source;

    public ValueProducer(ScopeHolder scopeHolder, int i) {
        this.index = i;
        this.source = scopeHolder;
    }

    @Override // app.core.Provider
    public final Object getValue2() {
        switch (this.index) {
            case 0:
                return new ColorResolver(this.source.settings.colorType);
            case 1:
            // Any index besides 0, negatives included, cancels the source on every call, so this
            // branch has a side effect each time it is read.
            default:
                this.source.cancel();
                return UnitResult.INSTANCE;
        }
    }
}
