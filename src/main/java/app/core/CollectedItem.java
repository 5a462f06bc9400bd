package app.core;

/** An item an ItemCollector hands downstream. */
public interface CollectedItem {
}
