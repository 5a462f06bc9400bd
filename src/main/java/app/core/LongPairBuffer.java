/*
 * Stores paired x and y series as LongArrays built from input arrays of equal length.
 */
package app.core;

public final class LongPairBuffer implements LongIndex {
    public final LongArray xValues;
    public final LongArray yValues;

    public LongPairBuffer(long[] xValues, long[] yValues) {
        ArgChecks.checkArgument(xValues.length == yValues.length);
        int n = yValues.length;
        // A leading zero entry is added when the first y value is positive.
        if (n > 0 && yValues[0] > 0) {
            int n2 = n + 1;
            this.xValues = new LongArray(n2, 6);
            this.yValues = new LongArray(n2, 6);
            this.xValues.append(0L);
            this.yValues.append(0L);
        }
        else {
            this.xValues = new LongArray(n, 6);
            this.yValues = new LongArray(n, 6);
        }
        this.xValues.copyFrom(xValues);
        this.yValues.copyFrom(yValues);
    }
}
