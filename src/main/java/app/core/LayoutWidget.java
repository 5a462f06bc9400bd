/*
 * Starts both dimension behaviours as FIXED and both resolutions at -1. The plain int fields hold
 * the solved position, size, minimums, baseline distance and visibility.
 */
package app.core;

// A widget of the constraint solver: its anchors, size behaviour and resolved bounds.
public class LayoutWidget {
    public final WidgetAnchor leftAnchor = new WidgetAnchor();
    public final WidgetAnchor topAnchor = new WidgetAnchor();
    public final WidgetAnchor rightAnchor = new WidgetAnchor();
    public final WidgetAnchor bottomAnchor = new WidgetAnchor();
    public final WidgetAnchor baselineAnchor = new WidgetAnchor();
    public final SizeBehaviour[] dimensionBehaviours = {SizeBehaviour.FIXED, SizeBehaviour.FIXED};
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x, y, width, height, minWidth, minHeight, baselineDistance, visibility;

    public int getWidth() {
        // With visibility 8 both getters report 0 while the stored width and height are kept.
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
