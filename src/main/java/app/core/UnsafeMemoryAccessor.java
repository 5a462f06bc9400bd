/*
 * Implements MemoryAccess reads and writes of booleans, bytes, floats and doubles at an offset in
 * an object. Floats and doubles move as raw int or long bit patterns through the Unsafe held in
 * target2. Booleans and bytes go through UnsafeAccess, which chooses its safe or direct path by
 * the hasSafeAccess flag, and booleans are stored as byte 1 or 0.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccess {

    public UnsafeMemoryAccessor(int id, Object target) {
        super(id, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.hasSafeAccess) {
            UnsafeAccess.putByteSafe(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteDirect(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits turns every NaN into one canonical pattern, so NaN payloads are not
        // kept.
        long longBits = Double.doubleToLongBits(value);
        ((Unsafe) target2).putLong(target, offset, longBits);
    }

    @Override
    public final boolean getBoolean(long address, Object target) {
        if (UnsafeAccess.hasSafeAccess) {
            return UnsafeAccess.getBooleanSafe(address, target);
        }
        return UnsafeAccess.getBooleanDirect(address, target);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.hasSafeAccess) {
            UnsafeAccess.putByteSafe(target, offset, value);
        } else {
            UnsafeAccess.putByteDirect(target, offset, value);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // The get methods receive offset before target, the reverse of the put methods, but Unsafe
        // is still called with target, offset.
        int intBits = ((Unsafe) target2).getInt(target, offset);
        return Float.intBitsToFloat(intBits);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits likewise turns any NaN into one canonical pattern before the int store.
        int intBits = Float.floatToIntBits(value);
        ((Unsafe) target2).putInt(target, offset, intBits);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        long longBits = ((Unsafe) target2).getLong(target, offset);
        double doubleBits = Double.longBitsToDouble(longBits);
        return doubleBits;
    }
}
