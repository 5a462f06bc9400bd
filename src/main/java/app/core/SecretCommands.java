package app.core;

/** Runs the hidden test commands typed into search. */
public final class SecretCommands {
}
