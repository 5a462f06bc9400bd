package app.core;

/** The header row of a section. */
public interface SectionHeaderItem extends DragItem {
}
