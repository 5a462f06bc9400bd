/*
 * Describes one side of an image request size: either a pixel value or the shared UNDEFINED
 * instance. UNDEFINED has no fields, so it is told apart by identity and prints as "Undefined".
 */
package app.core;

/**
 * One side of an image request size: a pixel value ({@link PixelDimension}) or UNDEFINED, meaning
 * no bound on that side.
 */
public interface Dimension {

    /** No bound: the image keeps its original extent on this side. */
    Dimension UNDEFINED = new Dimension() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };
}
