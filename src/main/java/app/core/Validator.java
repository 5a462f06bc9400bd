package app.core;

/**
 * Checker the save system and preference holders are handed through DI together with the
 * database and the user profiles.
 */
public interface Validator {
}
