/*
 * Fills the weather widget's icon and temperature views from the first forecast entry. It does
 * this as a two-argument coroutine body. invoke builds a fresh copy through create, which carries
 * the captured list, views and context over with the new completion. It then runs invokeSuspend on
 * that copy at once. The body never suspends, so all its work is done in that single call.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

import java.util.ArrayList;

// Shows the first forecast entry's icon and temperature in the widget, then makes them visible.
public final class WeatherBindTask extends SuspendLambda implements Function2 {
    public final ArrayList forecast;
    public final View container;
    public final ImageView image;
    public final TextView temperature;
    public final Context themedContext;

    public WeatherBindTask(ArrayList forecast, View container, ImageView image, TextView temperature, Context themedContext, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.forecast = forecast;
        this.container = container;
        this.image = image;
        this.temperature = temperature;
        this.themedContext = themedContext;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new WeatherBindTask(this.forecast, this.container, this.image, this.temperature, this.themedContext, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so label stays 0 for a correctly started run; any
        // other value means it was resumed, which this body never allows.
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultChecker.throwOnFailure(result);
        // With no forecast loaded yet both views stay invisible.
        if (this.forecast.isEmpty()) {
            return UnitResult.INSTANCE;
        }
        HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) this.forecast.get(0);
        // An entry with no conditions leaves the image's drawable and visibility as they were,
        // while the temperature below is still set and shown.
        if (!point.conditions.isEmpty()) {
            // Only the first condition picks the icon, and the drawable is resolved through
            // themedContext so it takes that context's theme.
            this.image.setImageDrawable(this.themedContext.getDrawable(WeatherUtils.getIconResource(point.conditions.get(0))));
            this.image.setVisibility(View.VISIBLE);
        }
        this.temperature.setText(WeatherUtils.formatTemperature(point.temperature));
        this.temperature.setVisibility(View.VISIBLE);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WeatherBindTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
