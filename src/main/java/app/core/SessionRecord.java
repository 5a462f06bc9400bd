/*
 * Defines the accessors a session record exposes: mode, naming, sizes, timing values and
 * positions, with setters for label, summary and mode.
 */
package app.core;

public interface SessionRecord {
    SessionMode getMode();

    String getName();

    int getPriority();

    int getStatus();

    long getSize();

    long getVersion();

    void setLabel(String status);

    int getId();

    long getDuration();

    long getLastUpdated();

    void setSummary(String status);

    String getTitle();

    int getIndex();

    Long getCreatedAt();

    String getPath();

    long getEndTime();

    long getLength();

    String getSummary();

    void setMode(SessionMode mode);
}
