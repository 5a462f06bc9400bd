/*
 * Exposes tracker id zero; loading the class also calls ItemNode.tagWithPrefix.
 */
package app.core;

public abstract class BroadcastTrackerIds {
    public static final int BROADCAST_TRACKER_ID;

    static {
        BROADCAST_TRACKER_ID = 0;
        ItemNode.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }
}
