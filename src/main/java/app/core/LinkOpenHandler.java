package app.core;

/**
 * What a link action runs with a Context: a plain function of the context, which the action turns
 * into its suspend icon transform.
 */
public interface LinkOpenHandler extends kotlin.jvm.functions.Function1<Object, Object> {
}
