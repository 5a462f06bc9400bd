/*
 * Sets the defaults and crossfade options to their keys' defaults; putIfAbsent leaves any value
 * the request already set.
 */
package app.core;

/** Fills in the options an image request left unset with their keys' defaults. */
public final class RequestDefaults {
    private RequestDefaults() {
    }

    public static void apply(ImageRequestBuilder builder) {
        java.util.Map values = builder.getOptions().values;
        for (OptionKey key : new OptionKey[]{ImageOptionKeys.defaults, ImageOptionKeys.crossfade}) {
            values.putIfAbsent(key, key.defaultValue);
        }
    }
}
