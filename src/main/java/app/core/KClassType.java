/*
 * Lets callers get the plain Java Class behind a class reference.
 */
package app.core;

/**
 * A class reference that can hand back the Java class it stands for.
 */
public interface KClassType {
    Class getJavaClass();
}
