/*
 * Callbacks an observer of an item list implements; item-level calls receive the affected
 * ItemInfo, while start and reset carry no data.
 */
package app.core;

/**
 * Receives the events of an item list: items added, removed or changed, and the list started or
 * reset.
 */
public interface ItemEventListener {

    void handleAdded(ItemInfo item);

    void handleRemoved(ItemInfo item);

    void onItemAdded(ItemInfo item);

    void onItemRemoved(ItemInfo item);

    void onPropChanged(ItemInfo item);

    void onStarted();

    void onReset();
}
