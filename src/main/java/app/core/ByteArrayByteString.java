/*
 * Presents the first length bytes of a byte array as a byte string, with the length checked
 * against the array size at construction. byteAt indexes the array directly, so only the array's
 * own bounds apply there, while byteAtChecked also rejects indexes at or past length.
 */
package app.core;

public final class ByteArrayByteString extends ByteString {
    public final int length;

    public ByteArrayByteString(int length, byte[] byteAt) {
        super(byteAt);
        checkRange(0, length, byteAt.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        return data[i];
    }

    @Override
    public final byte byteAtChecked(int i) {
        // negative when i < 0 or i >= length
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(Strings.appendInt("Index < 0: ", i));
            }
            throw new ArrayIndexOutOfBoundsException(StringUtils.formatIndexMessage(i, length, "Index > length: ", ", "));
        }
        return data[i];
    }

    @Override
    public final int getLength() {
        return length;
    }
}
