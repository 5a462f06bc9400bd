package app.core;

/** Nothing calls a member of it; the home button's view model only keeps it. */
public interface IconResolver {
}
