package app.core;

import kotlin.jvm.functions.Function4;

/**
 * What a launcher action or help item does when run: invoked with the action, the view it was
 * started from, the action view and the extra arguments bundle.
 */
public interface HelpItemExtras extends Function4<Object, Object, Object, Object, Object> {
}
