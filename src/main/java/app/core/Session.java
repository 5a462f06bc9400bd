package app.core;

/** Session collaborator the first-run settings module is built with; callers use it only as a type. */
public class Session {
}
