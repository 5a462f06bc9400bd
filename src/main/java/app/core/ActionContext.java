package app.core;

/** Session collaborator a PreferenceStore3 is built with; callers use it only as a type. */
public interface ActionContext {
}
