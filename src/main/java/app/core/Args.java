package app.core;

/** Arguments of an item change handed to the home screen. */
public interface Args {
}
