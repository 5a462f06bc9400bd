package app.core;

/**
 * Whether, and how, the locally known Pro status disagrees with the one the store reports.
 */
public interface ProStatusDesync {
}
