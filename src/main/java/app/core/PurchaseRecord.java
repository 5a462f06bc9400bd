/*
 * Holds one Purchase table row as immutable fields and gives it value semantics, so records
 * compare, hash and print by content.
 */
package app.core;

/**
 * One stored purchase (a row of table Purchase). Two records are equal when every column is.
 */
public final class PurchaseRecord {
    public final String purchaseToken;
    public final String sku;
    public final long purchaseTime;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public PurchaseRecord(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRecord)) {
            return false;
        }
        PurchaseRecord record = (PurchaseRecord) other;
        // The primitive columns are compared first as the cheap check; Objects.equals treats two
        // null strings, such as two null jwt values, as equal.
        return this.purchaseTime == record.purchaseTime && this.flags == record.flags
                && java.util.Objects.equals(this.purchaseToken, record.purchaseToken)
                && java.util.Objects.equals(this.sku, record.sku)
                && java.util.Objects.equals(this.orderId, record.orderId)
                && java.util.Objects.equals(this.jwt, record.jwt);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal records hash alike in sets and
        // maps.
        return java.util.Objects.hash(this.purchaseToken, this.sku, this.purchaseTime, this.orderId, this.jwt, this.flags);
    }

    @Override
    public String toString() {
        // Lists all six columns in declaration order, jwt included.
        return "PurchaseRecord(purchaseToken=" + this.purchaseToken + ", sku=" + this.sku + ", purchaseTime=" + this.purchaseTime
                + ", orderId=" + this.orderId + ", jwt=" + this.jwt + ", flags=" + this.flags + ")";
    }
}
