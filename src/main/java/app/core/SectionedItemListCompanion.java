package app.core;

/**
 * Companion of SectionedItemList; it holds no members of its own.
 */
public final class SectionedItemListCompanion {
}
