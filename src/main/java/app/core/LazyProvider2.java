/*
 * Yields a value chosen by variant: 0 gives a new FactoryAction over the factory with argument 1
 * on each call, and any other variant asks Factory.getValue2 for the factory's value.
 */
package app.core;

public final class LazyProvider2 implements Provider {
    public final int variant;
    public final Factory factory;

    public LazyProvider2(Factory factory, int variant) {
        this.variant = variant;
        this.factory = factory;
    }

    @Override
    public final Object getValue2() {
        switch (this.variant) {
            case 0:
                return new FactoryAction(this.factory, 1);
            default:
                return Factory.getValue2(this.factory);
        }
    }
}
