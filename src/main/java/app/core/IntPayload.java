/*
 * Immutable wrapper of one int kind, fixed at construction.
 */
package app.core;

/**
 * Analytics event of the media player, identified by its kind.
 */
public final class IntPayload {
    public final int kind;

    public IntPayload(int kind) {
        this.kind = kind;
    }
}
