package app.core;

/**
 * The source of the user's purchases and pro status, as the container hands it out.
 */
public interface Marker8 {
}
