/*
 * A single-method interface through which code obtains the shortcut converter without building it.
 */
package app.core;

// Supplies the shortcut converter.
public interface ConverterProvider {
    ShortcutConverter get();
}
