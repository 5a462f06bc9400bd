package app.core;

public abstract class JsonEscapes {

    public static final byte[] ESCAPE_FLAGS;
    public static final String[] ESCAPES;

    static {
        String[] strArr = new String[93];
        for (int i = 0; i < 32; i++) {
            strArr[i] = "\\u" + toHexDigit(i >> 12) + toHexDigit(i >> 8) + toHexDigit(i >> 4) + toHexDigit(i);
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        ESCAPES = strArr;

        byte[] bArr = new byte[93];
        for (int i2 = 0; i2 < 32; i2++) {
            bArr[i2] = 1;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
        ESCAPE_FLAGS = bArr;
    }

    public static final char toHexDigit(int i) {
        int i2 = i & 15;
        return (char) (i2 < 10 ? i2 + 48 : i2 + 87);
    }

    public static final void appendQuoted(String str, StringBuilder sb) {
        sb.append('\"');
        String[] strArr = ESCAPES;
        int length = str.length();
        int i = 0;
        int i2 = 0;
        // Unescaped runs are copied in one append, with i2 marking where the pending run starts.
        // Chars from 93 up, non-ASCII included, pass through unchanged. i2 stays 0 only when
        // nothing was escaped.
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < strArr.length && strArr[charAt] != null) {
                if (i != i2) {
                    sb.append(str, i2, i);
                }
                sb.append(strArr[charAt]);
                i2 = i + 1;
            }
            i++;
        }
        if (i2 != 0) {
            sb.append(str, i2, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }

    /** ESCAPES widened to all ASCII chars; a null entry means the char needs no escape. */
    public static final String[] REPLACEMENT_STRINGS = java.util.Arrays.copyOf(ESCAPES, 128);
}
