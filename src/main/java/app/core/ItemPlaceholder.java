/*
 * Final BaseItem subclass that only forwards its GeneratedMessage owner to the superclass.
 */
package app.core;

public final class ItemPlaceholder extends BaseItem {
  public ItemPlaceholder(GeneratedMessage owner) {
    super(owner);
  }
}
