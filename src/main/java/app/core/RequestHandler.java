package app.core;

/**
 * Shared by the shortcut item loaders: gives the section custom actions are listed under.
 */
public final class RequestHandler {
    /** Custom actions are the launcher's own actions and file under that special section. */
    public final SectionKey defaultSectionKey = SectionKey.ACTIONS;
}
