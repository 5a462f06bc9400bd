/*
 * Builds the standard Base64 encoding table once, when the class loads, and publishes it as
 * STANDARD_ENCODE_TABLE.
 */
package app.core;

public abstract class Base64Tables {


    public static final byte[] STANDARD_ENCODE_TABLE;

    static {
        // The published table is whatever the builder holds once its alphabet field has also been
        // set.
        TableBuilder builder = new TableBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        builder.alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        STANDARD_ENCODE_TABLE = builder.table;
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
