package app.core;

/**
 * Represents a help item of an object.
 */
public final class HelpItem extends ViewState {

	/**
	 * Holds the override when one was given; otherwise the icon item's user.
	 */
	public final SectionKey resultType;

	public final boolean optional;

	/**
	 * The start index within the source.
	 */
	public final int startIndex;

	/**
	 * The source text.
	 */
	public final CharSequence source;

	/**
	 * The end index of the item.
	 */
	public final int endIndex;

	/**
	 * Whether help extras were given.
	 */
	public final boolean hasExtras;

	/**
	 * Creates a new help item.
	 * @param name the help name.
	 * @param startIndex the start index within the source.
	 * @param source the source text.
	 * @param endIndex the end index within the source.
	 * @param user the user.
	 * @param function the function.
	 * @param extras the help extras, if any.
	 * @param resultTypeOverride the overridden result type.
	 * @param node the help node.
	 * @param optional marks the argument as optional.
	 * @param parent the factory of the icon item.
	 * @param millis the value passed on to the view state.
	 */
	public HelpItem(final String name, final int startIndex, final CharSequence source, final int endIndex, final int user, final Scope function, final HelpItemExtras extras, final SectionKey resultTypeOverride, final HelpItemStyle node, final boolean optional, final FeatureC parent, final long millis) {
		// Builds the icon item from the parent factory and passes the extras on to it. The help
		// item itself only records whether they exist.
		this(FeatureC.create(parent, name, user, function, extras, 1), startIndex, source, endIndex, extras, resultTypeOverride, node, optional, millis);
	}

	/**
	 * Creates a help item for the given icon item.
	 * @param item the icon item.
	 * @param startIndex the start index within the source.
	 * @param source the source text.
	 * @param endIndex the end index within the source.
	 * @param extras the help extras, if any.
	 * @param resultTypeOverride the overridden result type.
	 * @param node the help node.
	 * @param optional <code>true</code> marks the argument as optional; otherwise <code>false</code>.
	 * @param co the value passed on to the view state.
	 */
	private HelpItem(final AbstractIconItem item, final int startIndex, final CharSequence source, final int endIndex, final HelpItemExtras extras, final SectionKey resultTypeOverride, final HelpItemStyle node, final boolean optional, final long co) {
		// The help node's value and the passed-through number go to the view state. No further
		// state is given.
		super(node.value, item, co, null, 8);
		this.startIndex = startIndex;
		this.source = source;
		this.endIndex = endIndex;
		this.optional = optional;
		// A null override falls back to the item's own result type.
		resultType = resultTypeOverride != null ? resultTypeOverride : item.user;
		// Only the presence of extras is kept, not their content.
		hasExtras = extras != null;
	}

	/**
	 * Accepts the item and passes the position of this help item to it.
	 * @param item the item to accept; must be a {@link VisitorTarget}.
	 */
	@Override
	public final void visit(final ItemRecord item) {
		// The base visit runs before the type check, so it has already happened when the exception
		// is thrown.
		super.visit(item);
		if (!(item instanceof VisitorTarget)) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		((VisitorTarget) item).visitHelpItem(startIndex, source, endIndex, hasExtras);
	}

	/**
	 * Checks, if this help item is from an optional argument.
	 * @return <code>true</code>, if this help item is from an optional argument; otherwise <code>false</code>.
	 */
	@Override
	public final boolean isOptional() {
		return optional;
	}

	@Override
	public final SectionKey getResultType() {
		return resultType;
	}

}
