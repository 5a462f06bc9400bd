package app.core;

/** Registry of known apps consulted by the integration settings. */
public interface AppRegistry {
}
