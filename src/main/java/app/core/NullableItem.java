package app.core;

// Element of the default kind of MultiKeyComparator, which orders all items equal.
public final class NullableItem {
}
