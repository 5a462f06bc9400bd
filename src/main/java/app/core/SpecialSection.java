/*
 * A section key that holds only a name; a name of pinned prints as SpecialSection(pinned).
 */
package app.core;

/**
 * A section without a header; each instance is a section of its own.
 */
public final class SpecialSection extends SectionKey {
    public final String name;

    public SpecialSection(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SpecialSection(" + name + ")";
    }
}
