/*
 * Turns a key into display words. Underscores and dots become spaces, runs of spaces collapse, and
 * the first word is capitalized (every word when everyWord is set). Example: "mail_app" gives
 * "Mail app", or "Mail App" with everyWord. A null key gives null, and a blank key gives an empty
 * string.
 */
package app.core;

// Turns a key such as "mail_app" into display text.
public final class DigestHelper {
    private DigestHelper() {
    }

    public static CharSequence format(String key, boolean everyWord) {
        if (key == null) return null;
        String[] words = key.replace('_', ' ').replace('.', ' ').trim().split(" +");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String w = words[i];
            // After trim, an empty word appears only when the whole key was blank; splitting the
            // empty string yields one empty element.
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append((i == 0 || everyWord) ? Character.toUpperCase(w.charAt(0)) + w.substring(1) : w);
        }
        return sb.toString();
    }
}
