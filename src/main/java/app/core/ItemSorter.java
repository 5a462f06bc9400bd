package app.core;

/**
 * Outcome of checking whether a decoder can be reused for a new media format; passed along with
 * the format-changed analytics events.
 */
public interface ItemSorter {
}
