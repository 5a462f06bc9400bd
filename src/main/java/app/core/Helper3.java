package app.core;

/** Shared helper dependency handed to the theme and scroll repositories by the component registry. */
public interface Helper3 {
}
