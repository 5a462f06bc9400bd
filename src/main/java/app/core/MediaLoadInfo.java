/*
 * Immutable record of one load's metadata, filled entirely through the constructor. The codes in
 * dataType, trackType and selectionReason are plain ints whose meaning is set by the callers. The
 * time range runs from startMs to endMs in milliseconds.
 */
package app.core;

// What a load was for: data and track type, format, selection and media time range.
public final class MediaLoadInfo {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    public final long startMs;
    public final long endMs;

    public MediaLoadInfo(int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long startMs, long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
