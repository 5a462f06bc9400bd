/*
 * Both keys default to Boolean.TRUE, so a request that sets neither reads TRUE for both.
 */
package app.core;

/** The option keys image requests use. */
public final class ImageOptionKeys {
    public static final OptionKey defaults = new OptionKey(Boolean.TRUE);
    public static final OptionKey crossfade = new OptionKey(Boolean.TRUE);

    private ImageOptionKeys() {
    }
}
