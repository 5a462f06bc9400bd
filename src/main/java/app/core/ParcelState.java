/*
 * Plain mutable holder. Whoever reads the parcel assigns first, second and third in write order.
 */
package app.core;

/**
 * Three ints restored from a parcel, in the order they were written.
 */
public final class ParcelState {
    public int first;
    public int second;
    public int third;
}
