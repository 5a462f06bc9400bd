/*
 * Binds views for three callers chosen by kind, with context holding the caller's owner object and
 * connected acting as a per-case flag. Kind 0 optionally refreshes a page view, then launches a
 * coroutine that binds the page item to it. Kind 1 either publishes a new panel state built from
 * the panel's config or reports a view action to the panel's host. Any other kind fills a weather
 * header with clock text, typeface and date, and hides the weather icon and temperature while a
 * coroutine loads the forecast into them. When connected is true it also fills and wires the
 * location and units rows; otherwise it removes both rows.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Calendar;

import np.NPFog;

public final class WeatherWidgetBinder implements TwoArgFunction {
    public final int kind;
    public final boolean connected;
    public final Object context;

    /**
     * Argument order differs from field order: the flag comes first and the kind last.
     */
    public WeatherWidgetBinder(boolean connected, Object context, int kind) {
        this.kind = kind;
        this.connected = connected;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                View view = (View) first;
                PageItem item = (PageItem) second;
                PageController controller = (PageController) context;
                // The view update runs before the bind task is launched, and only when the flag is
                // set.
                if (connected) {
                    ((ViewUpdater) controller.viewUpdater).update(view, true);
                }
                CoroutineLauncher.launch(controller.scope, null, new PageBindTask(controller, item, view, null), 3);
                return UnitResult.INSTANCE;
            }
            case 1: {
                View view = (View) second;
                SettingsPanel panel = (SettingsPanel) context;
                // With the flag set, a new state is published whose first flag is true and whose
                // style, layout, options and extras come from the current config; otherwise the
                // host receives the view with action 4 and no state changes.
                if (connected) {
                    StateHolder state = panel.state;
                    PanelConfig config = panel.config;
                    PanelOptions options = config.options;
                    PanelExtras extras = config.extras;
                    PanelStyle style = config.style;
                    PanelLayout layout = config.layout;
                    state.setValue(new PanelState(true, style, layout, options, extras));
                } else {
                    ((PanelHost) panel.host).onViewAction(view, 4);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                ActivityHolder holder = (ActivityHolder) first;
                View view = (View) second;
                View locationRow = view.findViewById(NPFog.d(2143030856));
                View unitsRow = view.findViewById(NPFog.d(2143030579));
                ViewGroup container = (ViewGroup) view.findViewById(NPFog.d(2143031226));
                TextView time = (TextView) container.findViewById(NPFog.d(2143031140));
                TextView date = (TextView) container.findViewById(NPFog.d(2143031045));
                ImageView weatherImage = (ImageView) container.findViewById(NPFog.d(2143030563));
                TextView weatherTemperature = (TextView) container.findViewById(NPFog.d(2143030493));
                WeatherSettings settings = (WeatherSettings) context;
                FontSet fontSet = ((FontManager) settings.fontManager).fontSet;
                ScaledTypeface scaledTypeface = fontSet.clock;
                // Clock size is the dimension resource in pixels times the font's scale, e.g. 48
                // px at scale 1.25 gives 60 px; unit 0 in setTextSize means pixels.
                float f = DimenUtils.getDimension(time.getContext(), R.dimen.large_clock_text_size) * scaledTypeface.scale;
                ClockFormatter clockModel = (ClockFormatter) settings.clock;
                time.setText(clockModel.text);
                time.setTypeface(scaledTypeface.typeface);
                time.setTextSize(0, f);
                Calendar calendar = clockModel.calendar;
                String pattern = clockModel.datePattern;
                // The date is formatted from the clock model's own pattern and calendar, not from
                // a fresh Calendar.
                date.setText(DateFormat.format(pattern, calendar));
                kotlin.ranges.IntRange iconCategory = WeatherUtils.atmosphereRange;
                ContextThemeWrapper themedContext = new ContextThemeWrapper(container.getContext(), R.style.WeatherOnBackground);
                ArrayList forecast = settings.getForecast();
                // INVISIBLE (4) keeps their layout space reserved; both views are handed to the
                // task launched below.
                weatherImage.setVisibility(4);
                weatherTemperature.setVisibility(4);
                WeatherBindTask bindTask = new WeatherBindTask(forecast, container, weatherImage, weatherTemperature, themedContext, null);
                CoroutineLauncher.launch(holder.scope, null, bindTask, 3);
                if (this.connected) {
                    View locationItem = locationRow.findViewById(NPFog.d(2143030856));
                    ImageView locationIcon = (ImageView) locationItem.findViewById(NPFog.d(2143030966));
                    TextView locationLabel = (TextView) locationItem.findViewById(NPFog.d(2143030923));
                    TextView locationValue = (TextView) locationItem.findViewById(NPFog.d(2143031066));
                    locationIcon.setImageDrawable(locationItem.getContext().getDrawable(NPFog.d(2143162050)));
                    locationLabel.setText(locationItem.getContext().getText(R.string.pref_weather_location));
                    SharedPreferences sharedPreferences = settings.preferences;
                    Context settingsContext = settings.context;
                    // A name stored in preferences wins; only when none is stored is the current
                    // location asked for a name.
                    String locationName = sharedPreferences.getString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null);
                    resolveName:
                    {
                        if (locationName == null) {
                            LocationInfo currentLocation = ((WeatherRepository) settings.locationSource).getLocation();
                            if (currentLocation != null) {
                                LocationNameResolver resolver = new LocationNameResolver(currentLocation, null);
                                locationName = resolver.resolve();
                            } else {
                                locationName = null;
                            }
                            // Reached both when no location is known and when the resolver returns
                            // null.
                            if (locationName == null) {
                                locationName = settingsContext.getString(NPFog.d(2141457224));
                                // the fallback name skips the dynamic-location format below
                                break resolveName;
                            }
                        }
                        // With the dynamic flag set, a stored or resolved name is combined with
                        // the automatic label through a two-argument format string.
                        if (sharedPreferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                            Object[] objArr = new Object[2];
                            objArr[0] = settingsContext.getText(R.string.weather_location_automatic);
                            objArr[1] = locationName;
                            locationName = settingsContext.getString(NPFog.d(2141457988), objArr);
                        }
                    }
                    locationValue.setText(locationName);
                    // Listener kinds 0 and 1 on the same settings object tell the location and
                    // units rows apart.
                    locationItem.setOnClickListener(new ClickActionListener(settings, 0));
                    View unitsItem = unitsRow.findViewById(NPFog.d(2143030579));
                    ImageView unitsIcon = (ImageView) unitsItem.findViewById(NPFog.d(2143030966));
                    TextView unitsLabel = (TextView) unitsItem.findViewById(NPFog.d(2143030923));
                    TextView unitsValue = (TextView) unitsItem.findViewById(NPFog.d(2143031066));
                    unitsIcon.setImageDrawable(unitsItem.getContext().getDrawable(NPFog.d(2143162080)));
                    unitsLabel.setText(unitsItem.getContext().getText(R.string.pref_weather_units));
                    // The units text follows the repository's metric setting at the time of
                    // binding.
                    CharSequence unitsText = unitsItem.getContext().getText(((WeatherRepository) settings.locationSource).isMetric() ? R.string.weather_unit_metric : R.string.weather_unit_imperial);
                    unitsValue.setText(unitsText);
                    unitsItem.setOnClickListener(new ClickActionListener(settings, 1));
                } else {
                    // GONE (8) removes both rows from layout, unlike the INVISIBLE used for the
                    // weather views above.
                    locationRow.setVisibility(8);
                    unitsRow.setVisibility(8);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
