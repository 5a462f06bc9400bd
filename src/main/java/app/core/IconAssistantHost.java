package app.core;

/** Screen hosting a dialog action; only passed on to the action that runs on its behalf. */
public interface IconAssistantHost {
}
