package app.core;

/**
 * A home-data update handed to a {@link HomeDataListener}.
 */
public interface HomeData {
}
