/*
 * Static-only bridge from Java Class objects to Kotlin KClass. keyOf, classOf and typeKey all call
 * JvmClassMappingKt.getKotlinClass, so for the same class they return equal keys and can stand in
 * for one another.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Kotlin class keys for Java classes, used by the dependency definitions; every method returns the
 * stdlib's KClass for the given class.
 */
public final class ReflectionHolder {

    /** The stdlib's reflection factory, which Kotlin delegated-property references go through. */
    public static final ReflectionFactory factory = new ReflectionFactory();

    /**
     * No instances: all access goes through the static members.
     */
    private ReflectionHolder() {
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> keyOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> classOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> typeKey(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
