/*
 * Immutable label text with an enabled flag and a kind tag, which only toString reads.
 */
package app.core;

public final class LabelSpec {

    public final int kind;
    public final String text;
    public final boolean enabled;

    public LabelSpec(String text, boolean enabled) {
        // The two-argument form fixes kind at 1, so toString falls back to Object's default form.
        kind = 1;
        this.enabled = enabled;
        this.text = text;
    }

    public LabelSpec(String text, boolean enabled, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Kind 0 prints the text in braces followed by the flag, e.g. text Home and
                // enabled true give {Home}true. The extra 7 covers two braces plus the five
                // characters of false.
                StringBuilder sb = new StringBuilder(String.valueOf(text).length() + 7);
                sb.append("{");
                sb.append(text);
                sb.append("}");
                sb.append(enabled);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
