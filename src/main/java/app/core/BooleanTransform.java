/*
 * Single-method callback that maps one boolean value to another.
 */
package app.core;

public interface BooleanTransform {
    boolean accept2(boolean invoke);
}
