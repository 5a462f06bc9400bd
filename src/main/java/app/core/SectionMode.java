/*
 * Three section grouping modes, declared as plain constants without fields.
 */
package app.core;

public enum SectionMode {
    WITH_LETTER,
    DISTINCT,
    SPECIALS_SECTION
}
