/*
 * Value object holding an id, name, account name and colour, with equals, hashCode and toString
 * built from all four fields.
 */
package app.core;

public final class EventSource {
    public final long id;
    public final String name;
    public final String accountName;
    public final int color;

    /**
     * The argument order is colour, id, name, account name, which differs from the field order.
     */
    public EventSource(int n, long l, String string, String string2) {
        this.id = l;
        this.name = string;
        this.accountName = string2;
        this.color = n;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EventSource)) {
            return false;
        }
        EventSource eventSource = (EventSource)object;
        if (this.id != eventSource.id) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.name, eventSource.name)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.accountName, eventSource.accountName)) {
            return false;
        }
        return this.color == eventSource.color;
    }

    public final int hashCode() {
        long l = this.id;
        // The 64-bit id is folded to an int by XORing its two halves, then multiplied by 31. That
        // result is combined with name and then account name, and the colour is added last, so
        // objects that are equal hash equally.
        int hash = DialogMessages.hashCombine(this.name, (int)(l ^ l >>> 32) * 31, 31);
        return DialogMessages.hashCombine(this.accountName, hash, 31) + this.color;
    }

    public final String toString() {
        return "EventSource(id=" + this.id + ", name=" + this.name + ", accountName=" + this.accountName + ", color=" + this.color + ")";
    }
}
