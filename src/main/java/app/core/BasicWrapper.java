/*
 * Thin BaseItem subclass that passes its owner straight to the superclass constructor.
 */
package app.core;

public final class BasicWrapper extends BaseItem {

    public BasicWrapper(GeneratedMessage itemOwner) {

        super(itemOwner);
    }
}
