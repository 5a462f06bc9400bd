/*
 * Key whose size is fixed at 2, so every SizedKey equals every other and all of them share one
 * hash.
 */
package app.core;

public final class SizedKey extends BaseKey {

    public final int size;

    public SizedKey() {
        super(KeyType.SIZED, 2, null);
        this.size = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SizedKey) && this.size == ((SizedKey) obj).size;
    }

    @Override
    public final int hashCode() {
        return StringUtils.intHash(this.size);
    }
}
