package app.core;

/** Broadcast source the icon-pack repository listens to for package changes. */
public interface Broadcast {
}
