/*
 * Container that Java uses when FunctionParameter is repeated on one class. value holds the
 * declarations in source order, and the annotation stays readable by reflection at run time.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds the {@link FunctionParameter} declarations of a function with several parameters.
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionParameters {
    FunctionParameter[] value();
}
