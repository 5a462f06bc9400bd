/*
 * Maps an integer code to a value, so one ValueProvider class can supply many unrelated objects:
 * serializers for request, weather and revenue models, a calendar, locale formats, a gray color
 * filter, settings, defaults, options and a spring spec. The code is fixed in the constructor, and
 * getValue2 switches on it at each call. Cases that construct objects return a new one per call,
 * while the DEFAULT, INSTANCE and lazy cases return the value held in that field or lazy. Any code
 * without its own case falls to the default branch.
 */
package app.core;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Choreographer;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.backend.account.email.model.EmailSignInRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.categorization.model.AppInfoResponse;
import dralalio.launcher.backend.reward.model.ApplyRewardRequest;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.core.LauncherApplication;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderFactory implements ValueProvider {
	/**
	 * Selects which value getValue2 builds; it cannot change after construction.
	 */
	public final int type;
	public ProviderFactory(int type) {
		this.type = type;
	}
	@Override
	public final Object getValue2() {
		switch(type) {
			case 0:
				// Choreographer.getInstance returns the instance for the calling thread, so this
				// must run on a thread with a Looper.
				return Choreographer.getInstance();
			case 1: {
				AppInfoResponse.Companion companion = AppInfoResponse.Companion;
				return new ArrayListSerializer(StringSerializer.INSTANCE);
			}
			case 2: {
				AppInfoResponse.Companion companion = AppInfoResponse.Companion;
				return new ArrayListSerializer(StringSerializer.INSTANCE);
			}
			case 3: {
				ApplyRewardRequest.Companion companion = ApplyRewardRequest.Companion;
				return new ArrayListSerializer(StringSerializer.INSTANCE);
			}
			case 4: {
				CurrentWeatherDataPoint.Companion companion = CurrentWeatherDataPoint.Companion;
				return new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
			}
			case 5: {
				DailyWeatherDataPoint.Companion companion = DailyWeatherDataPoint.Companion;
				return new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
			}
			case 6: {
				Calendar calendar = Calendar.getInstance();
				// The time is set first, then the hour comes from ScheduleDefaults and the minute
				// is zeroed, so only the date part of this fixed timestamp survives.
				calendar.setTimeInMillis(1535623200000L);
				calendar.set(Calendar.HOUR_OF_DAY, ScheduleDefaults.hourOfDay);
				calendar.set(Calendar.MINUTE, 0);
				return calendar;
			}
			case 7: {
				// The locale is read at each call, so a change to the default locale shows up in
				// the next result.
				Locale locale = Locale.getDefault();
				LocaleFormats.preparePrimary();
				return LocaleFormats.primaryFor(locale);
			}
			case 8: {
				Locale locale = Locale.getDefault();
				LocaleFormats.prepareSecondary();
				return LocaleFormats.secondaryFor(locale);
			}
			case 9: {
				EmailSignInRequest.Companion companion = EmailSignInRequest.Companion;
				return new TaggedSerializer(1);
			}
			case 10:
				return new AtomicBoolean();
			case 11: {
				// Grayscale filter with the colors pulled halfway toward mid-gray
				ColorMatrix fade = new ColorMatrix();
				ColorMatrix saturation = new ColorMatrix();
				saturation.setSaturation(0.0F);
				// In ColorMatrix's 4x5 row-major array, indices 0, 6 and 12 scale red, green and
				// blue, and 4, 9 and 14 add offsets to them; alpha is left as is.
				float[] array = fade.getArray();
				array[0] = 0.5F;
				array[6] = 0.5F;
				array[12] = 0.5F;
				// Each channel becomes 0.5c + 127.5, so black 0 maps to 127.5 and white 255 stays
				// 255.
				array[4] = 127.5F;
				array[9] = 127.5F;
				array[14] = 127.5F;
				// preConcat makes the fade act on the color before saturation 0 turns it to gray.
				saturation.preConcat(fade);
				return new ColorMatrixColorFilter(saturation);
			}
			case 12:
				return DefaultSettings.INSTANCE;
			case 13:
				return new SettingsStore();
			case 14: {
				GoogleAuthAttachAccountRequest.Companion companion = GoogleAuthAttachAccountRequest.Companion;
				return new TaggedSerializer(1);
			}
			case 15: {
				GoogleAuthSigninRequest.Companion companion = GoogleAuthSigninRequest.Companion;
				return new TaggedSerializer(1);
			}
			case 16: {
				HourlyWeatherDataPoint.Companion companion = HourlyWeatherDataPoint.Companion;
				return new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
			}
			case 17:
				// Builds a set of these three package names through ArrayHelpers.toSet.
				return ArrayHelpers.toSet(new String[]{"dralalio.launcher",
						"rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
			case 18:
				return SharedComponents.componentLazy.getValue();
			case 19:
				return PageDefaults.DEFAULT;
			case 20:
				return SectionDefaults.DEFAULT;
			case 21:
				return LiteralDefaults.DEFAULT;
			case 22:
				return GroupDefaults.DEFAULT;
			case 23:
				return EntryDefaults.DEFAULT;
			case 24: {
				KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
				StringSerializer keySerializer = StringSerializer.INSTANCE;
				return new LinkedHashMapSerializer(keySerializer,
						new LinkedHashMapSerializer(keySerializer, Money.$serializer.INSTANCE));
			}
			case 25: {
				LauncherCompanion companion = LauncherApplication.Companion;
				Options options = new Options();
				// Options are filled by OptionsInitializer before being wrapped, unlike the
				// default branch.
				OptionsInitializer.initialize(options);
				return new OptionsHolder(options);
			}
			case 26: {
				LauncherCompanion companion = LauncherApplication.Companion;
				return new AppSessionState();
			}
			case 27:
				return DefaultStyle.INSTANCE;
			case 28: {
				// Damping 0.75 is under 1, so the spring overshoots a little before settling, with
				// stiffness 200.
				SpringSpec spring = new SpringSpec(0.0F);
				spring.setDampingRatio(0.75F);
				spring.setStiffness(200.0F);
				return spring;
			}
			default: {
				// This branch wraps new Options that never pass through OptionsInitializer.
				OptionsHolder holder = new OptionsHolder(new Options());
				return new OptionsClient(holder);
			}
		}
	}
}
