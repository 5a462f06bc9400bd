/*
 * Runs one of three actions when an item event arrives, chosen by kind. Kind 0 launches a monitor
 * task in the scope of the pending home screen's controller. Kind 1 dispatches a settings applier
 * through the store's dispatcher. Any other kind asks the owner's state to refresh. Every branch
 * returns false, and none reads the event.
 */
package app.core;

public final class ConditionCheck implements ActionListener {

    public final OwnerHost owner;
    public final int kind;

    public ConditionCheck(OwnerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onAction(ItemEvent o) {
        switch (kind) {
            case 0:
                {
                    HomeFragment home = this.owner.state.pendingScreen;
                    if (home == null) {
                        home = null;
                    }
                    BluetoothAudioMonitor controller = home.mostUsedController;
                    // The getClass call throws NullPointerException here if the controller is
                    // null, before any task is built.
                    controller.getClass();
                    MonitorTask block =
                            new MonitorTask(controller, true, null);
                    CoroutineLauncher3.launch(controller.scope, null, block, 3);
                    return false;
                }
            case 1:
                {
                    SettingsStore settingsStore = this.owner.store;
                    settingsStore.getClass();
                    SettingsApplier apply = new SettingsApplier(settingsStore, 0);
                    // The dispatcher must be an EventListener, or this cast throws
                    // ClassCastException.
                    EventListener settingsEventListener = (EventListener) settingsStore.dispatcher;
                    settingsEventListener.dispatch(apply);
                    return false;
                }
            default:
                // Reached for every kind other than 0 and 1.
                this.owner.state.requestRefresh(true);
                return false;
        }
    }
}
