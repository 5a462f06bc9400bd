/*
 * Value type that compares two nullable byte blobs by content rather than by reference.
 */
package app.core;

import java.util.Arrays;

/**
 * Value type holding the experiment ids attached to a log event, as a clear and an encrypted blob;
 * either may be null.
 */
public final class ExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        // The arrays are stored as passed, so changing one afterwards changes equality and the
        // hash.
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExperimentIds)) {
            return false;
        }
        ExperimentIds other = (ExperimentIds) o;
        // Arrays.equals treats two nulls as equal, but null and an empty array as different.
        return Arrays.equals(this.clearBlob, other.clearBlob)
                && Arrays.equals(this.encryptedBlob, other.encryptedBlob);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for null, so with both blobs null the hash is 1000003 times
        // 1000003, wrapped in int arithmetic; equal contents always hash alike.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob)
                + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
