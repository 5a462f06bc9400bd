/*
 * A single-method interface, so a lambda can supply the scale.
 */
package app.core;

/**
 * Something with a current scale factor, 1.0 meaning full size.
 */
public interface ScaleSource {
    float getScale();
}
