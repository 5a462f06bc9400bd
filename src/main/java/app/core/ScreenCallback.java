/*
 * Runs a screen's row click action chosen by kind; every kind, including 1, treats screen as the
 * voting screen, turns on hidden apps and refreshes it.
 */
package app.core;

import kotlin.Unit;

// Row click actions of a screen; kind 1 shows the hidden apps of the voting screen.
public final class ScreenCallback implements HelpItemExtras {
    public final int kind;
    public final Object screen;

    public ScreenCallback(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object action, Object view, Object actionView, Object extras) {
        switch (kind) {
            default: {
                AnyconVotingScreen votingScreen = (AnyconVotingScreen) screen;
                votingScreen.setShowHiddenApps(true);
                // The flag is set before the refresh so the refresh already sees it.
                votingScreen.onRefresh();
                return Unit.INSTANCE;
            }
        }
    }
}
