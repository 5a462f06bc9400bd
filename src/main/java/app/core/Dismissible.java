/*
 * A single method that removes something currently shown.
 */
package app.core;

/** Something shown that can be dismissed. */
public interface Dismissible {
    void dismiss();
}
