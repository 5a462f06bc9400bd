/*
 * Runtime-visible annotation on types that gives an operator's associativity, left by default, and
 * its precedence, 60 by default.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface OperatorInfo {
    boolean leftAssociative() default true;

    int precedence() default 60;
}
