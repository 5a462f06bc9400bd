/*
 * Wraps a double as a script value; toNumber hands it back unchanged, NaN and infinities included.
 */
package app.core;

/**
 * A numeric script value.
 */
public final class JsNumber extends JsValue {
    public final double value;

    public JsNumber(double value) {
        this.value = value;
    }

    @Override
    public double toNumber() {
        return this.value;
    }
}
