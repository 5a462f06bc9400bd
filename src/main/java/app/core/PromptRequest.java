/*
 * Holds only the factory, and the field is final, so a request always keeps the same factory.
 */
package app.core;

/**
 * A request to show a prompt dialog once an activity is ready: the factory gets the request and
 * the activity and returns the dialog to show.
 */
public final class PromptRequest {
    public final TwoArgFunction factory;

    public PromptRequest(TwoArgFunction factory) {
        this.factory = factory;
    }
}
