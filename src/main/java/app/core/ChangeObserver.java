/*
 * An observer that turns each change it sees into an event on the controller's event bus.
 */
package app.core;

import androidx.lifecycle.Observer;

/**
 * Observer held by the home screen's top-padding controller: each change it sees is passed on to
 * the controller's listeners as a gesture event.
 */
public final class ChangeObserver implements Observer<Object> {
    public final DragEvent controller;

    public ChangeObserver(DragEvent controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(Object value) {
        // The value is ignored, and every change posts a new event of the same kind.
        this.controller.eventBus.post(new ActionDispatcher4(28));
    }
}
