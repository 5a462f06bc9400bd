package app.core;

// Companion of ScrollbarDragController.
public final class DragControllerCompanion {
}
