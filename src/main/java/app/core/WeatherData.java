/*
 * Turns a weather forecast into display data for a single moment: the current hour, the coming
 * hours and days, and icon segments for the next 30 minutes. The constructor merges the current
 * conditions into a time-sorted hourly list. findBracketingPoints and interpolateAt read that list
 * to estimate weather at any instant. buildSegments splits minutely precipitation into wet and dry
 * intervals and gives each an icon, temperature and probability. windowAt packages the segments
 * with upcoming hours and days, and findTransition predicts the next moment the shown icon or
 * rounded temperature changes.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.backend.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class WeatherData {
	public static final WeatherDataCompanion Companion = new WeatherDataCompanion();

	/**
	 * The current point plus all hourly forecast points in ascending timeMillis order;
	 * findBracketingPoints depends on this order.
	 */
	public final ArrayList<HourlyWeatherDataPoint> hourlyPoints;

	public final WeatherForecast forecast;

	/**
	 * Read only by equals, hashCode and toString here.
	 */
	public final long createdTimestamp;

	/**
	 * Chooses whether segment and transition temperatures use temperature or the lazily computed
	 * temperatureFahrenheit.
	 */
	public final boolean useMetricSystem;

	public WeatherData(WeatherForecast forecast, long createdTimestamp, boolean useMetricSystem) {
		this.forecast = forecast;
		this.createdTimestamp = createdTimestamp;
		this.useMetricSystem = useMetricSystem;

		// One extra slot is reserved for the point built from the current conditions.
		List<HourlyWeatherDataPoint> hourly = forecast.hourly;
		ArrayList<HourlyWeatherDataPoint> points = new ArrayList<>(hourly.size() + 1);

		HourlyWeatherDataPoint firstFuture = CollectionUtils4.firstOrNull(hourly);
		// The current conditions carry no probability, so the first hourly value is borrowed, or 0
		// when the hourly list is empty.
		float initialPrecipProbability = firstFuture != null ? firstFuture.precipProbability : 0.0f;

		// The current conditions become an extra hourly point, then all points are ordered.
		CurrentWeatherDataPoint current = forecast.current;
		points.add(
				new HourlyWeatherDataPoint(
						current.timestamp,
						current.temperature,
						current.apparentTemperature,
						initialPrecipProbability,
						current.conditions
				)
		);
		points.addAll(hourly);

		// Sorting places the current point by its own timestamp, which need not come before every
		// hourly point.
		if (points.size() > 1) {
			kotlin.collections.CollectionsKt.sortWith(points, Comparator.comparingLong((HourlyWeatherDataPoint p) -> p.timeMillis));
		}

		this.hourlyPoints = points;
	}

	/**
	 * Builds the display window from the device clock (Calendar.getInstance) and the given now;
	 * the two can differ.
	 */
	public final WeatherWindow windowAt(long now) {
		Calendar calendar = Calendar.getInstance();
		// Calendar field 6 is DAY_OF_YEAR, so this moves two days ahead before truncating.
		calendar.add(6, 2);
		Preconditions.truncateToDay(calendar);
		long endOfDay1 = calendar.getTimeInMillis();

		// Passing false asks for every segment in the next 30 minutes, not only the first.
		List<IconSegment> forecastIcons = this.buildSegments(false, now);

		WeatherForecast forecast = this.forecast;

		Iterable<HourlyWeatherDataPoint> hourlyForecast = (Iterable<HourlyWeatherDataPoint>) forecast.hourly;
		ArrayList<HourlyWeatherDataPoint> upcomingHours = new ArrayList<>();

		for (Object element : hourlyForecast) {
			HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) element;
			long timestamp = point.timeMillis;
			// Uses forecast.hourly, not hourlyPoints, so the synthetic current point is never
			// listed; the range excludes now and the two-day end.
			if (1 + now <= timestamp && timestamp < endOfDay1) {
				upcomingHours.add(point);
			}
		}

		Calendar midnight = Calendar.getInstance();
		midnight.setTimeInMillis(now);
		Preconditions.truncateToDay(midnight);

		// Holds the start of the day containing now, taken from the truncated calendar.
		long toburrowNightStart = midnight.getTimeInMillis();
		// Field 11 is HOUR_OF_DAY; adding 24 hours gives the start of the following day.
		midnight.add(11, 24);
		long dayAfterTomorrowStart = midnight.getTimeInMillis();

		Iterable<DailyWeatherDataPoint> dailyForecast = (Iterable<DailyWeatherDataPoint>) forecast.daily;
		ArrayList<DailyWeatherDataPoint> upcomingDays = new ArrayList<>();

		for (Object element : dailyForecast) {
			DailyWeatherDataPoint point = (DailyWeatherDataPoint) element;
			if (point.timeMillis >= toburrowNightStart) {
				upcomingDays.add(point);
			}
		}

		// At most eight days are kept, and the first one is checked against the day bounds.
		List<DailyWeatherDataPoint> downloadedDays = CollectionUtils4.take(upcomingDays, 8);
		DailyWeatherDataPoint lastDownloaded = CollectionUtils4.firstOrNull(downloadedDays);

		// Without an entry for the current day the daily list is not shown.
		List<DailyWeatherDataPoint> weeklyIcons =
				(lastDownloaded == null || lastDownloaded.timeMillis >= dayAfterTomorrowStart)
						? (List) ContextHolder.EMPTY
						: downloadedDays;

		return new WeatherWindow(now, endOfDay1, forecastIcons, upcomingHours, weeklyIcons);
	}

	/**
	 * Returns null when findBracketingPoints finds no points; otherwise it blends the two
	 * neighbours, or returns the only neighbour when one side is missing.
	 */
	public final HourlyWeatherDataPoint interpolateAt(long now) {
		PointPair pair = this.findBracketingPoints(now);
		HourlyWeatherDataPoint before = (HourlyWeatherDataPoint) pair.first;
		HourlyWeatherDataPoint after = (HourlyWeatherDataPoint) pair.second;
		if (before == null) {
			return after;
		}
		if (after == null) {
			return before;
		}

		long beforeTs = before.timeMillis;
		long afterTs = after.timeMillis;
		if (beforeTs == afterTs) {
			return after;
		}
		if (beforeTs >= afterTs) {
			throw new IllegalArgumentException(beforeTs + " > " + afterTs);
		}
		if (beforeTs > now || now > afterTs) {
			throw new IllegalArgumentException("now (" + now + ") not in between " + beforeTs + " and " + afterTs);
		}

		long span = afterTs - beforeTs;
		if (span == 0L) {
			throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
		}

		// Example: before at 10:00, after at 11:00, now 10:15 gives fraction 0.25, so the
		// condition comes from before.
		float fraction = (float) (now - beforeTs) / span;
		float temperature = Interpolation.lerp(after.temperature, before.temperature, fraction, before.temperature);
		float apparentTemperature = Interpolation.lerp(after.apparentTemperature, before.apparentTemperature, fraction,
				before.apparentTemperature);

		// The condition is taken from whichever point is closer.
		WeatherCondition condition;
		if (fraction < 0.5F) {
			condition = before.getCondition();
		} else {
			condition = after.getCondition();
		}
		// An absent condition yields an empty list rather than a list holding null.
		List conditions = condition != null ? Collections.singletonList(condition) : ContextHolder.EMPTY;

		float precipProbability = Interpolation.lerp(after.precipProbability, before.precipProbability, fraction,
				before.precipProbability);
		// The same first argument slot takes current.timestamp in the constructor; here it
		// receives now divided by 1000.
		return new HourlyWeatherDataPoint(now / 1000L, temperature, apparentTemperature, precipProbability, conditions);
	}

	/**
	 * Returns null when buildSegments gives nothing; otherwise the earliest of the segment end,
	 * the next hourly point, the icon midpoint and the rounded temperature crossing.
	 */
	public final TransitionPoint findTransition(long now) {
		List<IconSegment> segments = this.buildSegments(true, now);
		if (segments.isEmpty()) {
			return null;
		} else {
			IconSegment segment = CollectionUtils4.first(segments);
			// With firstOnly set, a non-empty result begins at now, and these checks hold that
			// requirement.
			if (segment.start != now) {
				throw new IllegalArgumentException("Failed requirement.");
			} else if (segment.end <= now) {
				throw new IllegalArgumentException("Failed requirement.");
			} else {
				PointPair pair = this.findBracketingPoints(now);
				HourlyWeatherDataPoint after = (HourlyWeatherDataPoint) pair.second;
				float lowerTempCelsius = segment.temperature;
				int lowerResId = segment.iconRes;
				long transitionAt = segment.end;

				if (after == null) {
					// With no later hourly point nothing can change, so the transition is pushed
					// to the end of time.
					transitionAt = Long.MAX_VALUE;
				} else {
					long afterTs = after.timeMillis;
					if (transitionAt > afterTs) {
						transitionAt = afterTs;
					}

					WeatherCondition condition = after.getCondition();
					Integer afterIcon = condition != null ? WeatherUtils.getIconResource(condition) : null;
					// The midpoint applies only when the next hour's icon differs, or is unknown,
					// and lies between now and the current candidate.
					if (afterIcon == null || lowerResId != afterIcon) {
						HourlyWeatherDataPoint before = (HourlyWeatherDataPoint) pair.first;
						if (before != null) {
							// The icon changes halfway between the two hourly points.
							long midTs = (before.timeMillis + afterTs) / 2L;
							if (midTs > now && midTs <= transitionAt) {
								transitionAt = midTs;
							}
						}
					}

					float temperatureToWatch = this.useMetricSystem ? after.temperature : ((Number) ((kotlin.Lazy) after.temperatureFahrenheit).getValue()).floatValue();

					// Moment at which the rounded temperature shown changes.
					if (FloatRounding.roundToInt(lowerTempCelsius) != FloatRounding.roundToInt(temperatureToWatch)) {
						// The boundary is half a degree from the shown integer toward the target;
						// -0.501 puts a falling crossing just past the half.
						float targetBoundary = FloatRounding.roundToInt(lowerTempCelsius) +
								(float)(lowerTempCelsius > temperatureToWatch ? -0.501F : 0.5F);
						float span = temperatureToWatch - lowerTempCelsius;
						if (span == 0.0F) {
							throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
						} else {
							// Example: shown 20.2 (rounds to 20), target 22.0, boundary 20.5,
							// fraction 0.3 / 1.8 ≈ 0.167; with the next hour 60 minutes after
							// segment start, crossTs is 10 minutes in.
							float fraction = (targetBoundary - lowerTempCelsius) / span;
							float duration = afterTs - segment.start;
							long crossTs = (long) (fraction * duration + segment.start);
							if (crossTs <= transitionAt) {
								transitionAt = crossTs;
							}
						}
					}
				}

				return new TransitionPoint(transitionAt, WeatherUtils.formatTemperature(lowerTempCelsius), lowerResId);
			}
		}
	}

	/**
	 * Produces icon segments covering now to now plus 30 minutes; when firstOnly is set, it stops
	 * after the first interval or segment.
	 */
	public final List<IconSegment> buildSegments(boolean firstOnly, long now) {
		// Minutely data is looked at for the next 30 minutes.
		long endTime = now + 1_800_000L;
		ArrayList<HourlyWeatherDataPoint> hourly = this.hourlyPoints;

		if (hourly.isEmpty()) {
			return (List) ContextHolder.EMPTY;
		}

		List<IconSegment> result;

		WeatherForecast forecast = this.forecast;

		Iterable<MinutelyWeatherDataPoint> minutely = (Iterable<MinutelyWeatherDataPoint>) forecast.minutely;
		// Sorting lets the loop skip past points and stop at the first one past the window.
		List<MinutelyWeatherDataPoint> minutelySorted = CollectionUtils4.sortedWith(minutely, Comparator.comparingLong((MinutelyWeatherDataPoint p) -> p.timeMillis));
		List<PrecipInterval> intervals;

		if (!((Collection) minutelySorted).isEmpty()) {
			ArrayList<PrecipInterval> intervalList = new ArrayList<>(3);

			long periodStart = now;
			long intervalStart = now;
			Boolean wasPrecip = null;
			float peakPower = 0.0f;

			boolean done = false;
			for (Iterator iterator = minutelySorted.iterator(); iterator.hasNext(); ) {
				MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) iterator.next();
				long pointTime = point.timeMillis;

				if (pointTime <= now) {
					continue;
				}
				if (pointTime > endTime) {
					break;
				}

				float precipitation = point.precipIntensity;
				// Intensities above 0.1 count as precipitation; peakPower keeps the largest
				// intensity seen since its last reset.
				boolean isPrecip = precipitation > 0.1f;

				if (peakPower < precipitation) {
					peakPower = precipitation;
				}
				// The first point inside the window sets the starting state.
				if (wasPrecip == null) {
					wasPrecip = isPrecip;
				}

				// intervalStart above periodStart marks a pending change of state that began at
				// intervalStart.
				if (!wasPrecip.equals(isPrecip)) {
					if (intervalStart > periodStart) {
						// A change only counts once it has lasted at least three minutes.
						if (pointTime < intervalStart + 180_000L) {
							continue;
						}

						// The peak is kept only when a wet period closes; a closing dry period
						// records 0.
						float recordedPeak = !isPrecip ? peakPower : 0.0f;
						intervalList.add(new PrecipInterval(periodStart, intervalStart, recordedPeak));

						if (firstOnly) {
							done = true;
							break;
						}

						if (!isPrecip) {
							peakPower = 0.0f;
						}
						wasPrecip = isPrecip;
						// Example: dry until +10 min, wet after; the change pending since +10 is
						// confirmed at +13, giving interval (now, +10), and the next one starts at
						// +10.
						periodStart = intervalStart;
						continue;
					}

					// The first differing point opens a pending change.
					intervalStart = pointTime;
				} else {
					// A point back in the old state cancels any pending change.
					if (intervalStart > periodStart) {
						intervalStart = periodStart;
					}
				}
			}

			if (!done) {
				// A final dry or empty state carries no peak, so only a final wet period keeps its
				// intensity.
				if (!ObjectUtils.areEqual(wasPrecip, Boolean.TRUE)) {
					if (ObjectUtils.areEqual(wasPrecip, Boolean.FALSE) ||
							wasPrecip == null) {
						peakPower = 0.0f;
					} else {
						throw new NoWhenBranchMatchedException();
					}
				}

				// The last open period always runs to the end of the 30-minute window.
				intervalList.add(new PrecipInterval(periodStart, endTime, peakPower));
			}

			intervals = intervalList;
		} else {
			intervals = (List) ContextHolder.EMPTY;
		}

		// An empty list means there was no minutely data at all.
		if (intervals.isEmpty()) {
			HourlyWeatherDataPoint current = this.interpolateAt(now);
			if (current == null) {
				return (List) ContextHolder.EMPTY;
			}
			WeatherCondition condition = current.getCondition();
			if (condition == null) {
				return (List) ContextHolder.EMPTY;
			}

			int singleRes = WeatherUtils.getIconResource(condition);
			float temperatureToShow = this.useMetricSystem ? current.temperature : ((Number) ((kotlin.Lazy) current.temperatureFahrenheit).getValue()).floatValue();

			// Without minutely data, one segment covers the whole window, uses the interpolated
			// condition, and carries probability 0.
			result = Collections.singletonList(new IconSegment(singleRes, temperatureToShow, 0.0f, false, now, endTime));
		} else {
			ArrayList<IconSegment> combined = new ArrayList<>(firstOnly ? 1 : intervals.size());
			IconSegment lastAdded = null;

			for (PrecipInterval interval : intervals) {
				HourlyWeatherDataPoint point = this.interpolateAt(interval.start);
				IconSegment segment;

				WeatherCondition condition;
				if (point != null && (condition = point.getCondition()) != null) {
					// Category 1 is treated as no precipitation throughout this method.
					boolean pointIsPrecip = WeatherUtils.getConditionCategory(condition) != 1;
					Boolean isPrecipOverride = interval.isPrecipitation;
					int iconResId;

					// The minutely state overrides the hourly condition only when the two
					// disagree.
					if (isPrecipOverride != null && !Boolean.valueOf(pointIsPrecip).equals(isPrecipOverride)) {
						int categoryId;
						if (!isPrecipOverride.equals(Boolean.FALSE)) {
							long precipStart = interval.start;
							long precipEnd = interval.end + 14_400_000L;
							LongRangeImpl searchWindow = new LongRangeImpl(precipStart - 3_600_000L, precipEnd);

							// First precipitation category among the hourly points around the interval.
							int hourlyCategory = 1;
							// Scans hourly points from one hour before the interval to four hours
							// after its end and keeps the first precipitation category found.
							for (HourlyWeatherDataPoint candidate : hourly) {
								long inRangeTs = candidate.timeMillis;
								if (searchWindow.first <= inRangeTs && inRangeTs <= searchWindow.last) {
									WeatherCondition inside = candidate.getCondition();
									if (inside != null) {
										hourlyCategory = WeatherUtils.getConditionCategory(inside);
										if (hourlyCategory != 1) {
											break;
										}
									}
								}
							}

							if (hourlyCategory != 1) {
								categoryId = hourlyCategory;
							} else {
								DailyWeatherDataPoint nearestDay = null;
								for (DailyWeatherDataPoint dailyCandidate : (Iterable<DailyWeatherDataPoint>) forecast.daily) {
									long dayDelta = interval.start - dailyCandidate.timeMillis;
									// Picks the first daily point whose start lies 0 to 24 hours
									// (plus 1 ms) before the interval start.
									if (0L <= dayDelta && dayDelta < 86_400_001L) {
										nearestDay = dailyCandidate;
										break;
									}
								}

								WeatherCondition dailyWeather;
								if (nearestDay != null) {
									dailyWeather = (WeatherCondition) CollectionUtils4.firstOrNull(nearestDay.conditions);
								} else {
									dailyWeather = null;
								}

								int dailyCategory = dailyWeather != null ? WeatherUtils.getConditionCategory(dailyWeather) : 1;
								if (dailyCategory != 1) {
									// The limits use point.temperature, the value shown when
									// useMetricSystem is set, not the Fahrenheit one.
									categoryId = dailyCategory;
								} else if (point.temperature > 2.4f) {
									// Without a precipitation condition the type follows the temperature.
									categoryId = 2;
								} else if (point.temperature < -0.19999999F) {
									categoryId = 3;
								} else {
									categoryId = 4;
								}
							}
						} else {
							categoryId = 1;
						}

						kotlin.ranges.IntRange range = WeatherUtils.thunderstormRange;
						// The icon follows the index StringUtils.ordinal gives for the category;
						// rain is graded by peak intensity at 2.5 and 7.6.
						switch (StringUtils.ordinal(categoryId)) {
							case 0:
								iconResId = R.drawable.ic_weather_cloudy;
								break;
							case 1:
								float intervalPower = interval.peakIntensity;
								if (intervalPower <= 2.5f) {
									iconResId = R.drawable.ic_weather_rain_light;
								} else if (intervalPower <= 7.6f) {
									iconResId = R.drawable.ic_weather_rain_moderate;
								} else {
									iconResId = R.drawable.ic_weather_rain_heavy;
								}
								break;
							case 2:
								iconResId = R.drawable.ic_weather_snow;
								break;
							case 3:
								iconResId = R.drawable.ic_weather_sleet;
								break;
							case 4:
								iconResId = R.drawable.ic_weather_thunderstorm;
								break;
							default:
								throw new NoWhenBranchMatchedException();
						}
					} else {
						iconResId = WeatherUtils.getIconResource(condition);
					}

					float temp = this.useMetricSystem ? point.temperature : ((Number) ((kotlin.Lazy) point.temperatureFahrenheit).getValue()).floatValue();
					float rawInterp = point.precipProbability;
					float effectivePrecipProb = rawInterp;

					// An override pulls the probability to at least 0.5 when wet or at most 0.5
					// when dry, e.g. 0.3 becomes 0.5 on a wet interval.
					if (isPrecipOverride != null) {
						if (isPrecipOverride.booleanValue()) {
							if (rawInterp < 0.5f) {
								effectivePrecipProb = 0.5f;
							}
						} else if (rawInterp > 0.5f) {
							effectivePrecipProb = 0.5f;
						}
					}

					// The minutely state wins when known; otherwise the hourly category decides.
					boolean shouldBePrecip = isPrecipOverride != null ? isPrecipOverride.booleanValue() : pointIsPrecip;
					segment = new IconSegment(iconResId, temp, effectivePrecipProb, shouldBePrecip, interval.start, interval.end);
				} else {
					segment = null;
				}

				// Consecutive segments with the same precipitation state are merged.
				if (segment != null && (lastAdded == null || lastAdded.isPrecipitation != segment.isPrecipitation)) {
					// A following segment in the same state is dropped, not joined, so the kept
					// segment ends at its own interval end.
					combined.add(segment);
					if (firstOnly) {
						break;
					}
					lastAdded = segment;
				}
			}

			result = combined;
		}

		return result;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WeatherData)) return false;

		WeatherData that = (WeatherData) other;
		WeatherForecast otherForecast = that.forecast;

		// hourlyPoints is left out because the constructor derives it from the forecast.
		return ObjectUtils.areEqual(this.forecast, otherForecast)
				&& this.createdTimestamp == that.createdTimestamp
				&& this.useMetricSystem == that.useMetricSystem;
	}

	@Override
	public final int hashCode() {
		int result = this.forecast.hashCode();
		result = 31 * result + Long.hashCode(this.createdTimestamp);
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = 31 * result + (this.useMetricSystem ? 1231 : 1237);
		return result;
	}

	/**
	 * Returns the last point at or before now and the first point after it; either may be null.
	 */
	public final PointPair findBracketingPoints(long now) {
		long latestForecastTs = this.forecast.current.timeMillis + 43_200_000L;
		ArrayList<HourlyWeatherDataPoint> hourly = this.hourlyPoints;

		// Past 12 hours after the current conditions, or more than an hour after the last hourly
		// point, no estimate is given.
		if (now > latestForecastTs || hourly.isEmpty() ||
				now > CollectionUtils4.last(hourly).timeMillis + 3_600_000L) {
			return new PointPair(null, null);
		}

		HourlyWeatherDataPoint prevPoint = null;
		for (Iterator iterator = hourly.iterator(); iterator.hasNext(); ) {
			HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) iterator.next();
			// The first point strictly after now ends the search; when now is before every point,
			// the earlier side is null.
			if (point.timeMillis > now) {
				return new PointPair(prevPoint, point);
			}
			prevPoint = point;
		}

		// now is on or after every point but within an hour of the last, so only the earlier side
		// exists.
		return new PointPair(CollectionUtils4.last(hourly), null);
	}

	@Override
	public final String toString() {
		return "WeatherData(forecast=" + this.forecast + ", createdTimestamp=" + this.createdTimestamp +
				", useMetricSystem=" + this.useMetricSystem + ")";
	}
}
