/*
 * Holds the zero-argument function a row runs on click; this class never calls it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** A row of an action list whose click runs onClick with no arguments. */
public final class ActionRow {
    public final Function0 onClick;

    public ActionRow(Function0 onClick) {
        this.onClick = onClick;
    }
}
