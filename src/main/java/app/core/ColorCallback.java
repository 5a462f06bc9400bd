/*
 * Adapts a picker answer to the notification controller, passing the chosen colour or null for the
 * request.
 */
package app.core;

/** Answer of a colour picker: kind 0 stores the picked colour, kind 1 clears it. */
public final class ColorCallback implements ObjectFunction {
    private final NotificationController controller;
    private final ColorRequest request;
    private final int kind;

    public ColorCallback(NotificationController controller, ColorRequest request, int kind) {
        this.controller = controller;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Any kind other than 0 clears and ignores obj; kind 0 casts obj to Integer.
        controller.setColor(request, kind == 0 ? (Integer) obj : null);
        return UnitResult.INSTANCE;
    }
}
