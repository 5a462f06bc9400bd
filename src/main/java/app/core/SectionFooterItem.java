package app.core;

/** The footer row of a section. */
public interface SectionFooterItem extends DragItem {
}
