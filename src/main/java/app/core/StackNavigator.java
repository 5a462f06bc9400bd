package app.core;

/**
 * Shared navigator over the stack of open editor screens, resolved from DI by the screens and
 * presenters that move between them.
 */
public class StackNavigator {
}
