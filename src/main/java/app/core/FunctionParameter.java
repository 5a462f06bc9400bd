/*
 * Annotation read by reflection at run time from a function's class. Repeating it on one class
 * stores the declarations inside FunctionParameters, in the order they are written.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares one parameter of a calculator function, in order; only the last may take any number of
 * values.
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(FunctionParameters.class)
public @interface FunctionParameter {
    // Name of the parameter; it has no default, so every declaration must give one.
    String name();

    boolean isVarArg() default false;

    /**
     * When true the argument reaches the function unevaluated, as an expression node.
     */
    boolean isLazy() default false;

    boolean nonZero() default false;

    boolean nonNegative() default false;
}
