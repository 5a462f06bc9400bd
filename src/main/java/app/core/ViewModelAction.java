/*
 * Runnable that acts only when kind is 5, setting the view model's enabled value to true; every
 * other kind does nothing.
 */
package app.core;

// An action run on a settings view model, chosen by kind.
public final class ViewModelAction implements Runnable {
    public final SettingsViewModel viewModel;
    public final int kind;

    public ViewModelAction(SettingsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            viewModel.enabled.setValue(Boolean.TRUE);
        }
    }
}
