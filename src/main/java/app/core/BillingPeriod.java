/*
 * Holds a billing period as a count and a unit code, both set by the subclass constructor and
 * never changed.
 */
package app.core;

/**
 * A billing period: a count of time units, the unit stored as a small int (3 is days).
 */
public abstract class BillingPeriod {
    public final int value;
    public final int unit;

    public BillingPeriod(int value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
