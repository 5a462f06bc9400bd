/*
 * Static helpers that turn Java classes into KClass keys. All five methods delegate to the same
 * stdlib call, so for a given class they give the same result whichever name a caller uses. The
 * shared reflection factory is created once, when the class loads.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Kotlin class keys for Java classes, as the dependency container indexes and resolves its
 * definitions by KClass. Every method returns the stdlib's KClass for the given class.
 */
public final class TypeKeys {

    /** The stdlib's reflection factory, which Kotlin property and function references go through. */
    public static final ReflectionFactory instance = new ReflectionFactory();

    /**
     * The class has only static members and is never instantiated.
     */
    private TypeKeys() {
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> keyOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> of(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class, as a single definition is looked up by it. */
    public static <T> KClass<T> Single(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> forClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> handleOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
