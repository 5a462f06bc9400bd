/*
 * uid is fixed at construction; descriptor starts null and can be reassigned.
 */
package app.core;

// A playlist item and the timeline last known for it.
public final class MediaHolder {
    public final Object uid;
    public MediaTimeline descriptor;

    public MediaHolder(Object uid) {
        this.uid = uid;
    }
}
