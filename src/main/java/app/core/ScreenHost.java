/*
 * Lets a list screen ask its host how much top space the bar covers.
 */
package app.core;

// The view hosting a list screen: the space its top bar takes.
public interface ScreenHost {
    int getTopInset();
}
