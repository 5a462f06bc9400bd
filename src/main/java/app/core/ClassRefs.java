/*
 * Raw-typed form of the same mapping: one static call turns a Java Class into its KClass through
 * the Kotlin runtime.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Kotlin class references for Java classes, as the dependency container looks types up.
 */
public final class ClassRefs {

    private ClassRefs() {
    }

    /**
     * The raw KClass return lets callers skip generic type arguments.
     */
    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
