/*
 * Holds a numerator and a denominator exactly as given, without reducing them or checking for a
 * zero denominator; toString prints, for example, 3/4.
 */
package app.core;

/**
 * A ratio of two longs, numerator over denominator.
 */
public final class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
