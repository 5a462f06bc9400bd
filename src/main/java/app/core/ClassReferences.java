/*
 * Two static wrappers around the Kotlin runtime's getKotlinClass, letting Java code obtain the
 * KClass that Kotlin APIs expect.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Kotlin class references for Java classes: the KClass a definition is bound to or looked up by.
 */
public final class ClassReferences {

    /**
     * Not instantiable; only the static methods are used.
     */
    private ClassReferences() {
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> forClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /** The KClass of the given class. */
    public static <T> KClass<T> kotlinClass(Class<T> type) {
        // Makes the same call as forClass, so both return equal KClass values for the same Class.
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
