/*
 * Holds two final strings, a title and a target, fixed at construction; the class has no behavior.
 */
package app.core;

/** An option that opens a link target when tapped. */
public final class LinkOption {
    public final String title;
    public final String target;

    public LinkOption(String title, String target) {
        this.title = title;
        this.target = target;
    }
}
