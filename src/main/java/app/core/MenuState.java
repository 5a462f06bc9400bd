package app.core;

/** The menu state a slash command typed into the search field is looked up against. */
public interface MenuState {
}
