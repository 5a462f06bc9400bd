/*
 * Adapter object: the wrapped function is held in receiver, the other fields only describe it, and
 * invoke forwards the call.
 */
package app.core;

/**
 * Reference that turns a plain one-argument function into a suspend one: invoking it with an
 * argument and a continuation calls the function with the argument and returns its result. The
 * owner, name and signature name the adapted function, as Kotlin's function references do.
 */
public final class ConversionReference implements IconTransform {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public ConversionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // The continuation is ignored and the result is returned directly, so this never suspends;
        // a receiver that is not a Function1 throws ClassCastException.
        return ((kotlin.jvm.functions.Function1) this.receiver).invoke(argument);
    }
}
