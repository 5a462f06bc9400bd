/*
 * Serves as the ThemeHelper binding and keeps the three collaborators it is built with as public
 * final fields.
 */
package app.core;

/** Theme data repository built from the shared emitter, helper and messenger. */
public final class ThemeRepository implements ThemeHelper {
    public final Emitter emitter;
    public final Helper3 helper;
    public final Messenger messenger;

    public ThemeRepository(Emitter emitter, Helper3 helper, Messenger messenger) {
        this.emitter = emitter;
        this.helper = helper;
        this.messenger = messenger;
    }
}
