/*
 * Holds the settings object it was built with, untyped and unchanged.
 */
package app.core;

// Audio sink of the audio renderer, built from the renderers builder's settings.
public final class AudioOutput {
    public final Object settings;

    public AudioOutput(Object settings) {
        this.settings = settings;
    }
}
