package app.core;

/** Object wrapper for a string and its formatting arguments. */
public final class FormattedString {

    public final StringRes template;
    public final Object[] args;

    /**
     * Calling with no format arguments stores an empty array rather than null.
     */
    public FormattedString(StringRes template, Object... args) {
        this.template = template;
        this.args = args;
    }
}
