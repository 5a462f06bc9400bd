/*
 * Wraps a compiled regex and tests whole pieces of text against it.
 */
package app.core;

import java.util.regex.Pattern;

// Checks text against a pattern (e-mail or web address).
public final class EmailPattern {
    public final Pattern pattern;

    public EmailPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public boolean matches(CharSequence text) {
        // A null text gives false instead of throwing. matches() needs the entire text to fit the
        // pattern, so an address embedded in a sentence fails.
        return text != null && pattern.matcher(text).matches();
    }
}
