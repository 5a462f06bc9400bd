/*
 * Two-valued half-of-day marker; AM comes before PM in ordinal order.
 */
package app.core;

public enum DayPeriod {
    AM,
    PM;

    DayPeriod() {
    }
}
