/*
 * Holds no state; Companion is the single shared instance.
 */
package app.core;

/** The calendar app's agenda, as IntentFactory opens it. */
public final class AgendaAction {
    public static final AgendaAction Companion = new AgendaAction();
}
