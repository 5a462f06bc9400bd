package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation type that marks a property written as a protobuf field; a descriptor's property map
 * keys the property's field number (a FieldSetter) under this type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Metric {
}
