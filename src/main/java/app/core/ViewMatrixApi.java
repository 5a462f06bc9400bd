/*
 * Static pass-throughs to View matrix methods added in API 29; callers must check the platform
 * level before using them.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

/**
 * View matrix operations of API 29 and later, called straight on the view.
 */
public abstract class ViewMatrixApi {

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        // Converts the given matrix in place from view-local coordinates to screen coordinates.
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
