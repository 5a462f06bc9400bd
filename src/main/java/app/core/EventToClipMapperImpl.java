/*
 * Holds the pending event in a public mutable field that getPending returns; it is null until
 * something sets it.
 */
package app.core;

/** The mapper that keeps the event waiting to be turned into a clip. */
public final class EventToClipMapperImpl implements EventToClipMapper {
    public PendingEvent pending;

    @Override
    public PendingEvent getPending() {
        return pending;
    }
}
