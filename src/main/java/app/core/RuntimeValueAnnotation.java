/*
 * Declares an annotation kept at runtime whose single value names a ValueSource subclass.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeValueAnnotation
{
    Class<? extends ValueSource> value();
}
