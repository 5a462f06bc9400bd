/*
 * Wraps a Releasable lease in a final field; releasing it is up to the holder.
 */
package app.core;

/** A loaded resource the home button holds until memory runs low. */
public final class ActiveLoad {
    public final Releasable lease;

    public ActiveLoad(Releasable lease) {
        this.lease = lease;
    }
}
