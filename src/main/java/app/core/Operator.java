/*
 * A runtime annotation on operator classes that declares precedence, associativity and whether
 * operands are evaluated first.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an operator class as an infix operator and gives its precedence and associativity.
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Operator {
    // Has no default, so every use must give a precedence.
    int precedence();

    // Operators are left-associative unless they say otherwise.
    boolean leftAssociative() default true;

    /**
     * When true the operands reach the operator unevaluated.
     */
    boolean operandsLazy() default false;
}
