/*
 * Holds only a mutable key string, set after construction.
 */
package app.core;

// One batched notification shown by NotificationSummary; grouped and ordered by key.
public final class LabeledItem {
    public String key;
}
