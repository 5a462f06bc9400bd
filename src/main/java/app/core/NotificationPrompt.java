/*
 * Holds only the string resource id of the title; the class is open to subclassing.
 */
package app.core;

/** A feature that needs notifications; its title names it in the prompt asking to enable them. */
public class NotificationPrompt {
    public final int titleRes;

    public NotificationPrompt(int titleRes) {
        this.titleRes = titleRes;
    }
}
