package app.core;

/**
 * The feedback service (haptics and view visibility effects) as screens receive it from the
 * container; VisibilityController is the implementation callers cast it to.
 */
public interface AccessibilityDelegate2 {
}
