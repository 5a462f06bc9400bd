/*
 * Value object whose equality covers all four fields and compares the key bytes by content, so two
 * instances built from equal arrays are equal and hash alike.
 */
package app.core;

import java.util.Arrays;

/**
 * Encryption details written with a sample's metadata: the cipher mode, the key id and the
 * clear/encrypted block pattern.
 */
public final class WriteOptions {
    public final int cryptoMode;
    public final byte[] encryptionKey;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public WriteOptions(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        // The array is kept as passed, so equals and hashCode read its contents at the time they
        // are called.
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WriteOptions other = (WriteOptions) obj;
        // Arrays.equals also treats two null keys as equal.
        return this.cryptoMode == other.cryptoMode && this.encryptedBlocks == other.encryptedBlocks
                && this.clearBlocks == other.clearBlocks && Arrays.equals(this.encryptionKey, other.encryptionKey);
    }

    @Override
    public int hashCode() {
        int result = this.cryptoMode;
        // Uses the standard 31-multiplier hash; e.g. mode 1, a null key (hash 0), 1 encrypted
        // block and 9 clear blocks give 31, then 962, then 29831.
        result = 31 * result + Arrays.hashCode(this.encryptionKey);
        result = 31 * result + this.encryptedBlocks;
        result = 31 * result + this.clearBlocks;
        return result;
    }
}
