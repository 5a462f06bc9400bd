/*
 * Value key made of a tag and an id, where equals and hashCode both cover the two fields, so equal
 * pairs find the same map entry.
 */
package app.core;

import java.util.Objects;

// Key of a queued work token: its tag and id.
public final class WorkKey {
    public final String tag;
    public final String id;

    public WorkKey(String tag, String id) {
        this.tag = tag;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Either field may be null, because Objects.equals treats two nulls as equal.
        return o instanceof WorkKey && Objects.equals(tag, ((WorkKey) o).tag) && Objects.equals(id, ((WorkKey) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, id);
    }
}
