/*
 * Three priority levels; their ordinals follow declaration order, 0 to 2.
 */
package app.core;

public enum Priority {
    DEFAULT,

    VERY_LOW,

    HIGHEST
}
