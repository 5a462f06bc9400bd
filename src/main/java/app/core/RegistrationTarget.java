/*
 * One-method contract that takes any object to register with the target.
 */
package app.core;

/**
 * Something objects register with, to be told about its changes or to be looked up by it.
 */
public interface RegistrationTarget {
    void register(Object item);
}
