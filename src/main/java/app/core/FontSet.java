/*
 * Immutable bundle of seven scaled typefaces keyed by text role, plus an int of source flags, all
 * set once in the constructor and read through public fields. Code that reads light has to check
 * it for null.
 */
package app.core;

/**
 * The typefaces of the launcher by text role, as loaded by FontManager. light may be null; flags
 * tell which kind of font source the set came from.
 */
public final class FontSet {
    public final ScaledTypeface body;
    public final ScaledTypeface title;
    public final ScaledTypeface medium;
    public final ScaledTypeface bold;
    public final ScaledTypeface header;
    public final ScaledTypeface clock;
    public final ScaledTypeface light;
    public final int flags;

    public FontSet(ScaledTypeface body, ScaledTypeface title, ScaledTypeface medium, ScaledTypeface bold,
            ScaledTypeface header, ScaledTypeface clock, ScaledTypeface light, int flags) {
        this.body = body;
        this.title = title;
        this.medium = medium;
        this.bold = bold;
        this.header = header;
        this.clock = clock;
        this.light = light;
        this.flags = flags;
    }
}
