/*
 * Value type for a country code, compared and hashed by its text, with a separate format check
 * that callers run on the text themselves.
 */
package app.core;

/**
 * A two-letter ISO 3166 country code in upper case, such as "DE".
 */
public final class CountryCode {
    public final String code;

    public CountryCode(String code) {
        // The text is stored as given; the constructor does not call validate.
        this.code = code;
    }

    /** Throws when the text is not two upper-case letters A to Z. */
    public static void validate(String code) {
        // Length is checked first, so "DEU" fails here before any letter is looked at. A null code
        // throws NullPointerException.
        if (code.length() != 2) {
            throw new IllegalArgumentException("Country code must have two letters: " + code);
        }
        for (int i = 0; i < 2; i++) {
            char c = code.charAt(i);
            // For example, "De" passes on 'D' and fails on 'e', which comes after 'Z'.
            if (c < 'A' || c > 'Z') {
                throw new IllegalArgumentException("Country code must be upper-case letters: " + code);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // The comparison is case-sensitive, so "DE" and "de" are different codes.
        return other instanceof CountryCode && this.code.equals(((CountryCode) other).code);
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        return this.code;
    }
}
