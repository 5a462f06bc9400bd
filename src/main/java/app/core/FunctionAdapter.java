/*
 * Exposes a ProfileFactory as a raw BiFunction: apply forwards both arguments to create and
 * returns its result.
 */
package app.core;

import java.util.function.BiFunction;

public final class FunctionAdapter implements BiFunction {
    public final ProfileFactory delegate;

    public FunctionAdapter(ProfileFactory function) {
        this.delegate = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return delegate.create(first, second);
    }
}
