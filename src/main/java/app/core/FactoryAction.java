/*
 * invoke ignores id and calls the factory through getValue2 every time, with a null registry and
 * null parameters. Nothing is kept between calls.
 */
package app.core;

/** Deferred factory call: invoking it builds the factory's value (id selects the kind; only 1 is used). */
public final class FactoryAction implements kotlin.jvm.functions.Function0<Object> {
    public final Factory factory;
    public final int id;

    public FactoryAction(Factory factory, int id) {
        this.factory = factory;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return Factory.getValue2(factory);
    }
}
