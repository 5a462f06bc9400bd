/*
 * Dispatches proxy calls by method name and argument count. accept type-checks its single argument
 * and forwards it to the wrapped function. The Object methods are answered directly, and
 * everything else throws.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Backs a proxy of java.util.function.Consumer: accept hands values of the expected type to the
 * wrapped consumer; equals, hashCode and toString follow the consumer.
 */
public final class ConsumerInvocationHandler implements InvocationHandler {
    public final ClassHandle type;
    public final ObjectFunction consumer;

    public ConsumerInvocationHandler(ClassHandle type, ObjectFunction consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // Proxies pass null args for methods without arguments, so the count treats null as zero.
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            Object value = args[0];
            // A value of the wrong type fails here with ClassCastException and never reaches the
            // consumer.
            if (!this.type.isInstance(value)) {
                throw new ClassCastException("Unexpected value " + value);
            }
            this.consumer.apply(value);
            return null;
        }
        if (name.equals("equals") && count == 1) {
            // Equality is identity of the proxy itself.
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return this.consumer.hashCode();
        }
        if (name.equals("toString") && count == 0) {
            return this.consumer.toString();
        }
        // Any other method name or argument count ends here.
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method);
    }
}
