package app.core;

public final class BasicWrapper extends BaseItem {

    public BasicWrapper(ItemOwner itemOwner) {

        super(itemOwner);
    }
}
