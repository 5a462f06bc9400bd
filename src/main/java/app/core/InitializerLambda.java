/*
 * Function0 that builds a value on demand and picks what to build from the kind fixed at
 * construction. An unknown kind fails only when invoked, with IllegalStateException, not when the
 * object is made.
 */
package app.core;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of a lazily created shared value, chosen by kind: 11 the colour filter that draws
 * a disabled bitmap in grey.
 */
public final class InitializerLambda implements Function0 {
    public final int kind;

    public InitializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11: {
                // Saturation 0 keeps only the luminance of each pixel.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0.0f);
                // Each call makes a new matrix and filter, so any sharing depends on the caller
                // keeping the first result.
                return new ColorMatrixColorFilter(matrix);
            }
            default:
                throw new IllegalStateException("Unknown initializer kind " + this.kind);
        }
    }
}
