package app.core;

/** Provides the user's account profile; registered as a component key. */
public interface UserProfileProvider {
}
