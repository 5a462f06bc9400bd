/*
 * Keeps the context it was built with and holds no other state.
 */
package app.core;

/** Loads the avatar shown in a sheet. */
public class AvatarProcessor {
    public final android.content.Context context;

    public AvatarProcessor(android.content.Context context) {
        this.context = context;
    }
}
