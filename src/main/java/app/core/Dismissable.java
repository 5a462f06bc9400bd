/*
 * A single method that closes something currently shown.
 */
package app.core;

/** Something shown that can be closed, such as a dialog or sheet. */
public interface Dismissable {
    void dismiss();
}
