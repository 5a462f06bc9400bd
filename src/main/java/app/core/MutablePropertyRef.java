/*
 * Kotlin property reference built from an owner class, a name and a getter signature, with 0
 * passed as the last argument to the runtime's MutablePropertyReference1Impl.
 */
package app.core;

/**
 * Reference to a mutable member property (owner class, property name and JVM getter signature),
 * as used for delegated properties; subclasses may read and write the property directly.
 */
public class MutablePropertyRef extends kotlin.jvm.internal.MutablePropertyReference1Impl {

    public MutablePropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
