/*
 * Obtains sun.misc.Unsafe once by reflection and offers object and single-byte field access
 * through it. A byte write reads the aligned 4-byte word that holds the byte, replaces that one
 * byte and writes the word back. The boolean reads shift the same word and test the byte. The
 * variant chosen decides whether a byte's offset maps to the low or the high end of the word.
 */
package app.core;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Shared sun.misc.Unsafe access for message fields. Single bytes are written by rewriting the
 * aligned int that holds them: the "Safe" variants address bytes in big-endian order (used when
 * hasSafeAccess, i.e. the native order is big-endian), the "Direct" ones in little-endian order.
 */
public final class UnsafeAccess {
    /**
     * Null when reflection fails, in which case memoryAccessor is null too; the accessors below
     * expect it to have loaded.
     */
    public static final Unsafe unsafe = loadUnsafe();
    public static final boolean hasSafeAccess = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final MemoryAccess memoryAccessor = unsafe == null ? null : new UnsafeMemoryAccessor(1, unsafe);

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // theUnsafe is a static field, so get takes null as its receiver.
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void putObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }

    public static void putByteSafe(Object target, long offset, byte value) {
        // Example: offset 13 lies in the word at 12 and is its byte 1. Big-endian order puts it at
        // shift 16, which is bits 16 to 23.
        putByteAt(target, offset, value, ((~(int) offset) & 3) << 3);
    }

    public static void putByteDirect(Object target, long offset, byte value) {
        // For offset 13 this gives shift 8, which is bits 8 to 15.
        putByteAt(target, offset, value, ((int) offset & 3) << 3);
    }

    private static void putByteAt(Object target, long offset, byte value, int shift) {
        // Clearing the low two bits of the offset gives the start of the word.
        long aligned = offset & ~3L;
        int word = unsafe.getInt(target, aligned);
        // The mask clears only the target byte. value & 0xFF removes sign extension, so a negative
        // byte cannot spill into the higher bits.
        unsafe.putInt(target, aligned, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanSafe(long offset, Object target) {
        return ((unsafe.getInt(target, offset & ~3L) >>> (((~(int) offset) & 3) << 3)) & 0xFF) != 0;
    }

    public static boolean getBooleanDirect(long offset, Object target) {
        return ((unsafe.getInt(target, offset & ~3L) >>> (((int) offset & 3) << 3)) & 0xFF) != 0;
    }
}
