/*
 * Holds one VideoHolder passed in at construction and exposes it as a final field.
 */
package app.core;

/**
 * What video and animation dialogs play through: the holder of the video player their content
 * view uses.
 */
public class VideoDialogHost {
    public final VideoHolder holder;

    public VideoDialogHost(VideoHolder holder) {
        this.holder = holder;
    }
}
