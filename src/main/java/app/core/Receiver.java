package app.core;

/** Receives change events forwarded from the icon-pack and scroll repositories. */
public interface Receiver {
}
