/*
 * Declares long arithmetic operations, plus a zero test, an identity value and conversion of a
 * long to a Fraction.
 */
package app.core;

public interface LongArithmetic {
    long abs(long j);

    long plus(long j, long j2);

    long minus(long j, long j2);

    long times(long j, long j2);

    long divide(long j, long j2);

    long remainder(long j, long j2);

    long negate(long j);

    boolean isZero();

    long getIdentity();

    Fraction toFraction(long j);
}
