/*
 * Interpolates a table of rows with several columns linearly between neighbouring x knots, and
 * extrapolates past either end along the slope of the end segment. interpolate writes float output
 * and interpolateInto writes double output, both filling every column, while getPos and getSlope
 * work on column 0 only. The out-of-range branches call computeSlope, which writes into the shared
 * slopes array, so one instance must not be used from overlapping calls. The constructor does not
 * set xValues, values or slopes, so they must be assigned before any call. xValues must be
 * ascending, and slopes must be at least as long as a row.
 */
package app.core;

public final class SplineInterpolator extends BaseInterpolator {
    /**
     * Row i holds the column values at xValues[i].
     */
    public double[][] values;
    /**
     * Scratch buffer that computeSlope fills for the extrapolation branches; each out-of-range
     * call overwrites it.
     */
    public double[] slopes;
    public double[] xValues;

    @Override
    public final void interpolate(double x, float[] result) {
        double[] x2 = this.xValues;
        int points = x2.length;
        double[][] values2 = this.values;
        int dims = values2[0].length;
        if (x <= x2[0]) {
            // Extrapolate linearly before the first point
            double[] slopeBuffer = this.slopes;
            computeSlope(x2[0], slopeBuffer);
            for (int k = 0; k < dims; k++) {
                result[k] = (float) ((this.values[0][k] + ((x - this.xValues[0]) * slopeBuffer[k])));
            }
        } else if (!(x >= x2[points - 1])) {
            int i = 0;
            while (i < points - 1) {
                // An exact knot copies the row, then the segment test below still runs with a
                // fraction of 0 and writes the same values again.
                if (x == this.xValues[i]) {
                    for (int k2 = 0; k2 < dims; k2++) {
                        result[k2] = (float) this.values[i][k2];
                    }
                }
                int i2 = i + 1;
                if (x < this.xValues[i2]) {
                    double x1 = x2[i];
                    // Fraction of the way from knot i to knot i+1; two equal neighbouring knots
                    // would make this a division by zero.
                    double y1 = (x - x1) / (x2[i2] - x1);
                    for (int k3 = 0; k3 < dims; k3++) {
                        double[][] rows = this.values;
                        result[k3] = (float) ((rows[i][k3] * (1.0d - y1)) + (rows[i2][k3] * y1));
                    }
                    return;
                }
                i = i2;
            }
        } else {
            // Extrapolate linearly after the last point
            double[] slopeBuffer2 = this.slopes;
            computeSlope(x2[points - 1], slopeBuffer2);
            for (int k4 = 0; k4 < dims; k4++) {
                result[k4] = (float) ((this.values[points - 1][k4] + ((x - this.xValues[points - 1]) * slopeBuffer2[k4])));
            }
        }
    }

    @Override
    public final double[] getXValues() {
        return this.xValues;
    }

    @Override
    public final double getPos(double t) {
        double[] x = this.xValues;
        int points = x.length;
        if (t <= x[0]) {
            return this.values[0][0] + ((t - x[0]) * getSlope(x[0]));
        }
        if (t >= x[points - 1]) {
            return this.values[points - 1][0] + ((t - x[points - 1]) * getSlope(x[points - 1]));
        }
        for (int i = 0; i < points - 1; i++) {
            if (t == x[i]) {
                return this.values[i][0];
            }
            if (t < x[i + 1]) {
                double frac = (t - x[i]) / (x[i + 1] - x[i]);
                return (this.values[i][0] * (1.0d - frac)) + (this.values[i + 1][0] * frac);
            }
        }
        // Reached only when no comparison holds, for example when t is NaN.
        return 0.0d;
    }

    @Override
    public final void interpolateInto(double x, double[] point) {
        double[] x2 = this.xValues;
        int points = x2.length;
        double[][] values2 = this.values;
        int dims = values2[0].length;
        if (x <= x2[0]) {
            double[] slopeBuffer = this.slopes;
            computeSlope(x2[0], slopeBuffer);
            for (int k = 0; k < dims; k++) {
                point[k] = this.values[0][k] + ((x - this.xValues[0]) * slopeBuffer[k]);
            }
        } else if (!(x >= x2[points - 1])) {
            int i = 0;
            while (i < points - 1) {
                if (x == this.xValues[i]) {
                    for (int k2 = 0; k2 < dims; k2++) {
                        point[k2] = this.values[i][k2];
                    }
                }
                int i2 = i + 1;
                if (x < this.xValues[i2]) {
                    double x1 = x2[i];
                    double y1 = (x - x1) / (x2[i2] - x1);
                    for (int k3 = 0; k3 < dims; k3++) {
                        point[k3] = (this.values[i][k3] * (1.0d - y1)) + (this.values[i2][k3] * y1);
                    }
                    return;
                }
                i = i2;
            }
        } else {
            double[] slopeBuffer2 = this.slopes;
            computeSlope(x2[points - 1], slopeBuffer2);
            for (int k4 = 0; k4 < dims; k4++) {
                point[k4] = this.values[points - 1][k4] + ((x - this.xValues[points - 1]) * slopeBuffer2[k4]);
            }
        }
    }

    @Override
    public final void computeSlope(double x, double[] slope) {
        double[] x2 = this.xValues;
        int points = x2.length;
        int dim = this.values[0].length;
        // Clamp to the covered range
        if (x <= x2[0]) {
            x = x2[0];
        } else if (x >= x2[points - 1]) {
            x = x2[points - 1];
        }
        int i = 0;
        while (i < points - 1) {
            // A value on a knot picks the segment to its left, so x=2 in {0,2,4} uses segment 0.
            if (!(x <= this.xValues[i + 1])) {
                i++;
            } else {
                double h = x2[i + 1] - this.xValues[i];
                for (int j = 0; j < dim; j++) {
                    slope[j] = (this.values[i + 1][j] - this.values[i][j]) / h;
                }
                return;
            }
        }
    }

    public final double getSlope(double v) {
        double[] x = this.xValues;
        int points = x.length;
        // Clamps v as computeSlope does, so points outside the table reuse the slope of the first
        // or last segment.
        double t = v < x[0] ? x[0] : v >= x[points + -1] ? this.xValues[points - 1] : v;
        for (int i = 0; i < points - 1; i++) {
            if (t <= this.xValues[i + 1]) {
                double h = this.xValues[i + 1] - this.xValues[i];
                return (this.values[i + 1][0] - this.values[i][0]) / h;
            }
        }
        return 0.0d;
    }

    /**
     * n is passed to BaseInterpolator; the data arrays stay null here.
     */
    public SplineInterpolator(int n) {
        super(n);
    }
}
