/*
 * Builds a section key from the first code point of a label, upper-cased in the default locale.
 * Equality and hashing use only that text, so labels with equal first letters fall into one
 * section.
 */
package app.core;

import java.util.Locale;

/**
 * The letter section of a labelled item: the first character of the label, upper-cased, so all
 * items starting with the same letter share one section.
 */
public final class TextSectionKey extends SectionKey {
    public final String text;

    public TextSectionKey(String label) {
        if (label == null || label.isEmpty()) {
            // Null and empty labels all share the empty-text section.
            this.text = "";
        } else {
            // Counting by code points keeps a surrogate pair whole, so a label that starts with an
            // emoji keeps both chars rather than half of one.
            int end = label.offsetByCodePoints(0, 1);
            this.text = label.substring(0, end).toUpperCase(Locale.getDefault());
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSectionKey && text.equals(((TextSectionKey) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "TextSectionKey(" + text + ")";
    }
}
