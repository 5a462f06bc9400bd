/*
 * Reads the pool size from a system property once, at class load. It falls back to 2097152 when
 * the property is missing, is not an integer, or reading it throws.
 */
package app.core;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object createFailure;
        Object num = null;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            createFailure = property != null ? kotlin.text.StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            createFailure = new ErrorResult(th);
        }
        // A captured failure is treated the same as an absent or unparsable value, so it leads to
        // the default.
        if (!(createFailure instanceof ErrorResult)) {
            num = createFailure;
        }
        Integer num2 = (Integer) num;
        POOL_SIZE = num2 != null ? num2.intValue() : 2097152;
    }
}
