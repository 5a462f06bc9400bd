/*
 * Converts numeric weather condition ids into a coarse category number and a drawable resource,
 * and formats temperatures, precipitation and a one-line daily summary. Both id mappings test
 * bands in a fixed order, so specific ids such as 511, the sleet sub-band and the wind codes are
 * matched before the wider bands that contain them. For ids 800 to 803, the first letter of the
 * condition's icon code chooses between the day and night drawables. buildDailySummary uses the
 * category to decide whether precipitation is always shown.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.util.SwitchCaseException;

public abstract class WeatherUtils {
	/**
	 * These are inclusive ranges. The clouds band starts at 801 because 800 (clear) is matched
	 * separately.
	 */
	public static final kotlin.ranges.IntRange thunderstormRange = new kotlin.ranges.IntRange(200, 299);
	public static final kotlin.ranges.IntRange drizzleRange = new kotlin.ranges.IntRange(300, 399);
	public static final kotlin.ranges.IntRange rainRange = new kotlin.ranges.IntRange(500, 599);
	public static final kotlin.ranges.IntRange snowRange = new kotlin.ranges.IntRange(600, 699);
	public static final kotlin.ranges.IntRange atmosphereRange = new kotlin.ranges.IntRange(700, 799);
	public static final kotlin.ranges.IntRange cloudsRange = new kotlin.ranges.IntRange(801, 809);

	/**
	 * These rain codes are tested before rainRange so that each gets its own intensity icon. For
	 * example, 502 gives the heavy icon, while an unlisted id such as 504 falls through to the
	 * moderate fallback.
	 */
	public static final int[] lightRainCodes = {500, 520};
	public static final int[] moderateRainCodes = {501, 521, 531};
	public static final int[] heavyRainCodes = {502, 522};

	/**
	 * This band lies inside snowRange, so it must be tested first or sleet ids would be classed as
	 * snow.
	 */
	public static final kotlin.ranges.IntRange sleetRange = new kotlin.ranges.IntRange(611, 622);
	public static final int[] windCodes = {771, 781};
	public static final int[] scatteredCloudCodes = {802, 803};

	/* Categories: 1 = clear or cloudy, 2 = drizzle or rain, 3 = snow, 4 = sleet, 5 = thunderstorm */
	public static int getConditionCategory(WeatherCondition condition) {
		final int id;

		id = condition.id;

		if(thunderstormRange.getFirst() <= id && id <= thunderstormRange.getLast()) {
			return 5;
		}

		if(drizzleRange.getFirst() <= id && id <= drizzleRange.getLast()) {
			return 2;
		}

		// 511 lies inside rainRange but counts as snow, so this check has to come before the rain
		// band.
		if(id == 511) {
			return 3;
		}

		if(rainRange.getFirst() <= id && id <= rainRange.getLast()) {
			return 2;
		}

		// For example, 615 returns 4 here, while 600 skips this check and reaches the snow band,
		// returning 3.
		if(sleetRange.getFirst() <= id && id <= sleetRange.getLast()) {
			return 4;
		}

		if(snowRange.getFirst() <= id && id <= snowRange.getLast()) {
			return 3;
		}

		// Clear sky (800) and the whole 700 to 799 band share category 1 with clouds. Only
		// categories other than 1 force precipitation into the summary.
		if((atmosphereRange.getFirst() <= id && id <= atmosphereRange.getLast()) || id == 800) {
			return 1;
		}

		if(cloudsRange.getFirst() <= id && id <= cloudsRange.getLast()) {
			return 1;
		}

		// Any id outside every band, for example 100 or 810, ends here with an exception rather
		// than a default category.
		throw new SwitchCaseException("Unhandled weather " + id + " with icon " + condition.icon);
	}

	public static String formatTemperature(float value) {
		// No unit letter is added, so the same formatting serves both the Celsius and Fahrenheit
		// values.
		return FloatRounding.round(value) + "°";
	}

	public static int getIconResource(WeatherCondition condition) {
		final String icon;
		final int id, initialLetter;

		id = condition.id;

		if(thunderstormRange.getFirst() <= id && id <= thunderstormRange.getLast()) {
			return R.drawable.ic_weather_thunderstorm;
		}

		// Drizzle and the light rain codes 500 and 520 share one icon.
		if((drizzleRange.getFirst() <= id && id <= drizzleRange.getLast()) || ArrayUtils.contains(lightRainCodes, id)) {
			return R.drawable.ic_weather_rain_light;
		}

		if(ArrayUtils.contains(moderateRainCodes, id)) {
			return R.drawable.ic_weather_rain_moderate;
		}

		if(ArrayUtils.contains(heavyRainCodes, id)) {
			return R.drawable.ic_weather_rain_heavy;
		}

		if(id == 511) {
			return R.drawable.ic_weather_snow;
		}

		// Rain ids not listed in any of the three code arrays use the moderate icon.
		if(rainRange.getFirst() <= id && id <= rainRange.getLast()) {
			return R.drawable.ic_weather_rain_moderate;
		}

		if(sleetRange.getFirst() <= id && id <= sleetRange.getLast()) {
			return R.drawable.ic_weather_sleet;
		}

		if(snowRange.getFirst() <= id && id <= snowRange.getLast()) {
			return R.drawable.ic_weather_snow;
		}

		// 771 and 781 fall inside atmosphereRange, so they are tested first. Without this check
		// they would get the fog icon.
		if(ArrayUtils.contains(windCodes, id)) {
			return R.drawable.ic_weather_windy;
		}

		if(atmosphereRange.getFirst() <= id && id <= atmosphereRange.getLast()) {
			return R.drawable.ic_weather_fog;
		}

		// The icon code is read only for ids 800 to 803. Its first letter must be 'd' or 'n'; any
		// other letter throws.
		icon = condition.icon;

		if(id == 800) {
			initialLetter = InitialLetterUtil.initialLetter(icon);
			switch(initialLetter) {
				case 'd':
					return R.drawable.ic_weather_clear;
				case 'n':
					return R.drawable.ic_weather_clear_night;
				default:
					throw new SwitchCaseException("Invalid icon type " + icon);
			}
		}

		if(id == 801) {
			initialLetter = InitialLetterUtil.initialLetter(icon);
			switch(initialLetter) {
				case 'd':
					return R.drawable.ic_weather_few_clouds;
				case 'n':
					return R.drawable.ic_weather_few_clouds_night;
				default:
					throw new SwitchCaseException("Invalid icon type " + icon);
			}
		}

		if(ArrayUtils.contains(scatteredCloudCodes, id)) {
			initialLetter = InitialLetterUtil.initialLetter(icon);
			switch(initialLetter) {
				case 'd':
					return R.drawable.ic_weather_broken_clouds;
				case 'n':
					return R.drawable.ic_weather_broken_clouds_night;
				default:
					throw new SwitchCaseException("Invalid icon type " + icon);
			}
		}

		// Ids 804 to 809 get a single cloudy icon with no day/night variant.
		if(cloudsRange.getFirst() <= id && id <= cloudsRange.getLast()) {
			return R.drawable.ic_weather_cloudy;
		}

		throw new SwitchCaseException("Unhandled weather " + id + " with icon " + icon);
	}

	public static String formatPrecipitation(float value, boolean force) {
		int percent;

		// The value is scaled by 10, rounded, then multiplied by 10, so percent is always a
		// multiple of ten. A rounded 2 gives 20, which is below 25 and is dropped unless force is
		// set; a rounded 3 gives 30, which is kept.
		percent = FloatRounding.round(value * 10) * 10;
		if(percent < 25 && !force) {
			return null;
		}

		return percent + "%";
	}

	public static StringBuilder buildDailySummary(DailyWeatherDataPoint dataPoint, boolean raw) {
		final WeatherCondition condition;
		final DailyTemperatures temperatures;
		final StringBuilder summary;
		final String precipitation, description;
		final boolean shouldShowPrecipitation;

		// raw picks the stored Celsius temperatures; otherwise the lazy Fahrenheit ones are resolved here.
		if(raw) {
			temperatures = dataPoint.temperatures;
		} else {
			temperatures = (DailyTemperatures) ((kotlin.Lazy) dataPoint.temperaturesFahrenheit).getValue();
		}

		summary = new StringBuilder();
		// The maximum comes before the minimum, producing text of the form "21° / 12°".
		summary.append(formatTemperature(temperatures.max)).append(" / ").append(formatTemperature(temperatures.min));

		condition = (WeatherCondition) CollectionUtils4.firstOrNull(dataPoint.conditions);
		// With no condition, or a clear or cloudy one, precipitation is shown only when it reaches
		// at least 30%. Any other category always shows it.
		shouldShowPrecipitation = (condition != null && WeatherUtils.getConditionCategory(condition) != 1);

		precipitation = formatPrecipitation(dataPoint.precipitation, shouldShowPrecipitation);
		if(precipitation != null) {
			summary.append(" ").append(precipitation);
		}

		// The description comes from the first condition only and is left out when there is no
		// condition.
		description = condition != null ? condition.description : null;
		if(description != null) {
			summary.append(" • ").append(description);
		}

		// The builder is returned rather than a String, so callers can keep appending to it.
		return summary;
	}
}
