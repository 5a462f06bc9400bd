package app.core;

// Component that keeps the listeners waiting on its task.
public interface ListenerHolder extends ComponentHandle {
    State getState();

    final class State {
        public final TaskListenerGroup listeners;

        public State(TaskListenerGroup listeners) {
            this.listeners = listeners;
        }
    }
}
