/*
 * Value source exposed as both ValueSource and Function0; invoke delegates to compute, which
 * throws IllegalStateException naming the index, whatever the index is.
 */
package app.core;

// Value source picked by index; the index says which value the owner asked for.
public final class IndexedProvider implements ValueSource, kotlin.jvm.functions.Function0<Object> {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object compute() {
        throw new IllegalStateException("No value of kind " + index);
    }

    @Override
    public Object invoke() {
        return compute();
    }
}
