/*
 * Immutable value key for SKU details. The constructor requires a non-empty sku and allows at most
 * one of quantity and limit to be nonzero; equals and hashCode both use all five fields.
 */
package app.core;

import android.text.TextUtils;

public final class SkuDetailsKey {

  public final String sku;
  public final ItemEntry skuType;
  public final ItemEntry priceTier;
  public final int quantity;
  public final int limit;

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (SkuDetailsKey.class != object.getClass())
      return false;
    SkuDetailsKey other = (SkuDetailsKey) object;
    return this.quantity == other.quantity && this.limit == other.limit && this.sku.equals(other.sku) &&
      this.skuType.equals(other.skuType) && this.priceTier.equals(other.priceTier);
  }

  @Override
  public final int hashCode() {
    // Seeds the hash from quantity, then limit; e.g. quantity 1, limit 0 gives 31*(31*528+0) =
    // 507408.
    int hash = 31 * (31 * (527 + this.quantity) + this.limit);
    int mixed = DialogMessages.mixHash(this.sku, hash, 31);
    return (this.skuType.hashCode() + mixed) * 31 + this.priceTier.hashCode();
  }

  public SkuDetailsKey(String sku, ItemEntry skuType, ItemEntry priceTier, int quantity, int limit) {
    // Fails when both quantity and limit are nonzero; either or both may be zero.
    ArgChecks.checkArgument(quantity == 0 || limit == 0);
    // A null or empty sku throws IllegalArgumentException.
    if (TextUtils.isEmpty(sku))
      throw new IllegalArgumentException();
    this.sku = sku;
    this.skuType = skuType;
    this.priceTier = priceTier;
    this.quantity = quantity;
    this.limit = limit;
  }
}
