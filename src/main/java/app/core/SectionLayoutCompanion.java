package app.core;

/**
 * Companion of SectionLayout; it holds no members of its own.
 */
public final class SectionLayoutCompanion {
}
