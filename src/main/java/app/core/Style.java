package app.core;

/** A generated icon style, as named in the icon-pack setting. */
public interface Style {
}
