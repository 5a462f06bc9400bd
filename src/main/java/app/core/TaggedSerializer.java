/*
 * Immutable holder of one int fixed at construction, with no other state or behaviour.
 */
package app.core;

/** Serializer selector for tagged request bodies; kind names the tagging scheme. */
public final class TaggedSerializer {
    public final int kind;

    public TaggedSerializer(int kind) {
        this.kind = kind;
    }
}
