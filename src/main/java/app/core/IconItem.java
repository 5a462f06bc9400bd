/*
 * One accessor; implementers return the FlipFaceIcon that supplies the drawable for whichever face
 * is current.
 */
package app.core;

/**
 * An item shown as a flipping icon; its icon source loads the drawable of the current face.
 */
public interface IconItem {
    FlipFaceIcon getIconSource();
}
