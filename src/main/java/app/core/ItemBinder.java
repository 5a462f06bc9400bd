package app.core;

/**
 * Declares one callback that binds a profile query into an item holder.
 */
public interface ItemBinder {
    void bindItem(ProfileQuery profileQuery, ItemHolder holder, boolean asRequest);
}
