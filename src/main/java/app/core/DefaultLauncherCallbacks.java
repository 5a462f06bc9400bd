package app.core;

/** Told by {@link DefaultLauncherStatus} when the default launcher or the update state changes. */
public interface DefaultLauncherCallbacks {
    /** The launcher's update state may have changed. */
    void requestLauncherUpdate();

    /** The default launcher check ran; wasDefault is the state it found before. */
    void onDefaultChanged(boolean isDefault, boolean wasDefault);
}
