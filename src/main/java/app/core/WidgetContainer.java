/*
 * A layout widget that owns a list of child widgets, empty when created.
 */
package app.core;

import java.util.ArrayList;

// A layout widget holding child widgets.
public class WidgetContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
}
