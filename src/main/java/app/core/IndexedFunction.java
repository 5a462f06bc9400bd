package app.core;

/**
 * Small value transforms picked by kind: 15 gives the text of a {@link MessageCompat}.
 */
public final class IndexedFunction implements ObjectFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 15) {
            return ((MessageCompat) value).text;
        }
        throw new IllegalStateException("No transform of kind " + kind);
    }
}
