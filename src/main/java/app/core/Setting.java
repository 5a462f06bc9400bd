/*
 * Holds one final Wrapper reference, set once by the constructor.
 */
package app.core;

// A ready-made format part, such as the UTC offset.
public final class Setting {
    public final Wrapper data;

    public Setting(Wrapper data) {
        this.data = data;
    }
}
