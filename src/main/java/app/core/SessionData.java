package app.core;

/**
 * One app session of a crash report as the report encoder sees it; the stored session record
 * (SessionRecord2) carries the fields that are written.
 */
public interface SessionData {
}
