package app.core;

/** Time tick source driving the animation and app-list repositories. */
public interface Ticker {
}
