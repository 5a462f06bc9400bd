/*
 * Function object that forwards each WindowLayoutInfo it receives to the MulticastConsumer held as
 * its receiver and returns Unit.
 */
package app.core;

import kotlin.Unit;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

public final class WindowLayoutConsumer extends AbstractFunction implements ObjectFunction {
    @Override // app.core.ObjectFunction
    public final Object apply(Object obj) {
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) obj;
        ((MulticastConsumer) this.receiver).accept(windowLayoutInfo);
        return Unit.INSTANCE;
    }

    /**
     * Passes arity, receiver and naming metadata to AbstractFunction; apply requires the receiver
     * to be a MulticastConsumer.
     */
    public WindowLayoutConsumer(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
