package app.core;

// Settings the audio attributes of playback are built for.
public final class AudioSettings {
}
