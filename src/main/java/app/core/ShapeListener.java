/*
 * Applies the icon shape sheet's answer. It reads the checked keys, derives the new shape and the
 * reshape switch from them, and writes both to the preferences of the controller's ShapeSettings,
 * but only when either value changed.
 */
package app.core;

import java.util.List;

/**
 * Answer of the icon shape sheet: stores the chosen shape and the reshape switch (key
 * Integer.MIN_VALUE) when they differ from the values the sheet opened with.
 */
public final class ShapeListener implements SuspendFunction {
    private final int shape;
    private final boolean reshape;
    private final HomeController controller;

    public ShapeListener(int shape, boolean reshape, HomeController controller) {
        this.shape = shape;
        this.reshape = reshape;
        this.controller = controller;
    }

    /** p3 holds the keys of the checked rows. */
    @Override
    public Object invoke(Object host, Object result, Object keys) {
        List<?> checked = (List<?>) keys;
        // The reshape switch is on exactly when the Integer.MIN_VALUE marker is among the checked
        // keys.
        boolean newReshape = checked.contains(Integer.MIN_VALUE);
        int newShape = shape;
        // The last checked Integer key other than the marker wins; if there is none, the shape
        // stays as it was when the sheet opened. Example: keys [MIN_VALUE, 5], opened with shape 2
        // and reshape true, give shape 5 with reshape true, and a write follows.
        for (Object key : checked) {
            if (key instanceof Integer && (Integer) key != Integer.MIN_VALUE) {
                newShape = (Integer) key;
            }
        }
        // Both values are written together, so changing only the switch also rewrites the shape.
        // apply updates memory at once and stores to disk asynchronously.
        if (newShape != shape || newReshape != reshape) {
            ((ShapeSettings) controller.shapeSource).prefs.edit()
                    .putInt("dralalio.launcher.key.ICON_SHAPE", newShape)
                    .putBoolean(ShapeSettings.KEY_RESHAPE, newReshape)
                    .apply();
        }
        return UnitResult.INSTANCE;
    }
}
