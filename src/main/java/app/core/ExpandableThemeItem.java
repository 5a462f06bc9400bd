/*
 * Theme row data whose texts are fixed at construction; the only mutable field is expanded, which
 * starts false as Java's default and is flipped in place on tap.
 */
package app.core;

/**
 * A theme list row that expands to show its subtitle and, when both action texts are set, an
 * action row; expanded is toggled by tapping the row.
 */
public final class ExpandableThemeItem implements ListItemBase {
    public final String title;
    public final String subtitle;
    public final String actionTitle;
    public final String actionSubtitle;
    public boolean expanded;

    public ExpandableThemeItem(String title, String subtitle, String actionTitle, String actionSubtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
    }
}
