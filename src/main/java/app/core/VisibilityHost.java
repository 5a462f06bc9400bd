package app.core;

/** Gives views touch feedback and tells visibility changes; the app's VisibilityController is one. */
public interface VisibilityHost extends AccessibilityDelegate2 {
}
