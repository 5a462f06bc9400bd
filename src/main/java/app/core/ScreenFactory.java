package app.core;

/** Makes the screen an item opens into when dropped. */
public interface ScreenFactory {
}
