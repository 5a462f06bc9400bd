package app.core;

/** Store of the icons shown in the recents list. */
public interface IconStore {
}
