package app.core;

/** App-level marker dependency handed to the dock repository. */
public interface AppMarker7 {
}
