package app.core;

/**
 * The section an item is listed under: a letter section for labelled items, or one of the special
 * sections, which get no header of their own.
 */
public abstract class SectionKey {
    /** Items of the external shortcut integration. */
    public static final SpecialSection ENVIRONMENT = new SpecialSection("environment");
    /** The launcher's own actions. */
    public static final SpecialSection ACTIONS = new SpecialSection("actions");
    /** Items that belong to no section, such as spacers. */
    public static final SpecialSection NONE = new SpecialSection("none");
}
