/*
 * Immutable pair that ColorCallback passes, with the picked colour or null, to
 * NotificationController.setColor.
 */
package app.core;

/** A request to pick the colour stored under {@link #key}, starting from {@link #color} (null for none). */
public class ColorRequest {
    public final String key;
    public final Integer color;

    public ColorRequest(String key, Integer color) {
        this.key = key;
        this.color = color;
    }
}
