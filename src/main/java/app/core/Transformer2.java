/*
 * A single-method interface that maps an Attribute to an object.
 */
package app.core;

public interface Transformer2 {
    Object transform(Attribute attribute);
}
