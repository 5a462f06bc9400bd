package app.core;

/** The color palette source handed to the config source. */
public interface Palette {
}
