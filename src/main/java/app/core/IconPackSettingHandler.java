/*
 * Abstract observer target holding the launch controller; subclasses put their reaction in
 * handleCrash, which gets no details of the change.
 */
package app.core;

/**
 * Target of a settings observer that reacts to a setting change while no icon pack is selected.
 */
public abstract class IconPackSettingHandler {
    public final LaunchController launchController;

    protected IconPackSettingHandler(LaunchController launchController) {
        this.launchController = launchController;
    }

    /** Runs when the observed setting changes and no icon pack package is set. */
    public abstract void handleCrash();
}
