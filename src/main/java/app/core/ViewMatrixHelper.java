/*
 * Callers use these static methods rather than ViewMatrixApi. Each forwards its view and matrix
 * unchanged and returns nothing, so a change of target here affects every caller.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

/**
 * Static delegates for the view matrix operations of {@link ViewMatrixApi}.
 */
public abstract class ViewMatrixHelper {
    public static void setAnimationMatrix(View view, Matrix matrix) {
        ViewMatrixApi.setAnimationMatrix(view, matrix);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewMatrixApi.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        ViewMatrixApi.transformMatrixToLocal(view, matrix);
    }
}
