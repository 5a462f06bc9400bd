/*
 * A click callback that ignores its view and always returns the shared unit result; kind is stored
 * but not read here.
 */
package app.core;

/**
 * Click function of a span that is there only for its link styling: a tap does nothing.
 */
public final class SpanStyle implements ObjectFunction {
    public final int kind;

    public SpanStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        return UnitResult.INSTANCE;
    }
}
