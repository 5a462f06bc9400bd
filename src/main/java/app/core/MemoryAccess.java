/*
 * Abstract accessor: getObject reads through target2 directly, while the typed reads and writes
 * are left to subclasses for each kind. The argument order differs: reads take the offset first,
 * writes take the target first.
 */
package app.core;

import sun.misc.Unsafe;

/**
 * Raw field access on objects at a memory offset; target2 holds the sun.misc.Unsafe instance and
 * kind tells the platform variants apart.
 */
public abstract class MemoryAccess {
    public final int kind;
    public final Object target2;

    public MemoryAccess(int kind, Object target2) {
        this.kind = kind;
        this.target2 = target2;
    }

    /** The reference stored in target at offset. */
    public final Object getObject(long offset, Object target) {
        // target2 must hold a sun.misc.Unsafe or this cast throws ClassCastException; offset must
        // be a field offset valid for target's class.
        return ((Unsafe) target2).getObject(target, offset);
    }

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract float getFloat(long offset, Object target);
}
