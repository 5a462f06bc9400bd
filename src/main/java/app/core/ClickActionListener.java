/*
 * Handles a click in one of two ways chosen by kind: kind 0 posts a new WeatherAction for the
 * owning WeatherSettings through its launcher, and any other kind opens a settings sheet whose
 * dialog action receives the current gesture-enabled state.
 */
package app.core;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final WeatherSettings owner;

    public ClickActionListener(WeatherSettings weatherSettings, int i) {
        this.kind = i;
        this.owner = weatherSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WeatherSettings weatherSettings = this.owner;
                weatherSettings.getClass();
                WeatherAction weatherAction = new WeatherAction(weatherSettings, null);
                ((ActivityLauncher) weatherSettings.launcher).postResult(weatherAction);
                return;
            default:
                WeatherSettings settings = this.owner;
                // The enabled state is read at click time, so the sheet reflects the value current
                // when it opens.
                boolean isEnabled = ((GestureRepository) settings.gestures).isEnabled();
                DialogPopup.showSheet((AppRepository) settings.dispatcher, new SettingsDialogAction(isEnabled, settings, 6));
                return;
        }
    }
}
