package app.core;

/** An {@link ActivityAction} given as a lambda, as held by {@link ActionFunction}. */
public interface ActivityActionLambda extends ActivityAction {
}
