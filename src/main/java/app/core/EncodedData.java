/*
 * Carries an int code, a boolean flag and two byte arrays in final fields; the constructor stores
 * the arrays as passed, without copying.
 */
package app.core;

public final class EncodedData {
    public final int code;
    public final boolean flag;
    public final byte[] first;
    public final byte[] second;

    public EncodedData(int code, boolean flag, byte[] first, byte[] second) {
        this.code = code;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
