/*
 * Holds the collaborators the changelog and what's-new screens need: screen context and state,
 * event handling, stack navigation, invite acceptance and alert dialogs. All of them are set once
 * in the constructor and never replaced.
 */
package app.core;

/** Shows the changelog and what's-new screens. */
public final class ChangelogController {
    public final ScreenContext screenContext;
    public final ScreenState screenState;
    public final EventHandler eventHandler;
    public final StackNavigator navigator;
    public final InviteAcceptor inviteAcceptor;
    public final AlertDialogs alertDialogs;

    public ChangelogController(ScreenContext screenContext, ScreenState screenState, EventHandler eventHandler, StackNavigator navigator, InviteAcceptor inviteAcceptor, AlertDialogs alertDialogs) {
        this.screenContext = screenContext;
        this.screenState = screenState;
        this.eventHandler = eventHandler;
        this.navigator = navigator;
        this.inviteAcceptor = inviteAcceptor;
        this.alertDialogs = alertDialogs;
    }
}
