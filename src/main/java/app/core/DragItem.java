package app.core;

/** Something that can be dragged within a section layout. */
public interface DragItem {
}
