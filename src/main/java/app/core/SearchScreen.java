package app.core;

/** The search screen component bound in the container. */
public final class SearchScreen {
}
