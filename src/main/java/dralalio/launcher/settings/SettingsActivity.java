/*
 * Hosts the settings screens. On creation it sets its theme and inflates its layout. It then asks
 * the shared SettingsViewModel's section to build the content and a ScreenFragment controller, and
 * registers itself as the view model's host. After that the controller drives the screen: back
 * presses step to the parent screen request, onStart forwards to the section, and onDestroy
 * disposes the controller and drops the host link. onCreate may also start a rate prompt job,
 * gated by a remotely configured probability. The controller is set only in onCreate, so the back,
 * start and destroy paths rely on it having run.
 */
package dralalio.launcher.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import core.ActivityProducer;
import core.ActivityViewModelLazy;
import app.core.BaseLauncherActivity;
import app.core.ClassRefs;
import app.core.ComparisonUtils;
import app.core.CoroutineLauncher3;
import app.core.LazyInitializer;
import app.core.ObjectUtils;
import app.core.PreferenceScreenResult;
import core.RandomHolder;
import core.RatePromptJob;
import core.RatePromptRepository;
import app.core.RatePromptSource;
import core.RemoteValue;
import app.core.OnboardingState;
import app.core.ScreenName;
import core.SettingsActivityCompanion;
import app.core.SettingsScope;
import app.core.SettingsSectionBase;
import core.SettingsStartJob;
import app.core.SettingsViewModel;
import app.core.ScreenFragment;
import app.core.ScreenRequest;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

import com.google.android.gms.activity;

import np.NPFog;

public final class SettingsActivity extends BaseLauncherActivity {
   public final Object remoteConfig = CoroutineLauncher3.lazy(1, new LazyInitializer(this, 1));
   public final ActivityViewModelLazy viewModelLazy2;
   public ViewGroup rootView;

   public SettingsActivity() {
      super();
      ActivityProducer factoryProducer = new ActivityProducer(this, 0);
      // Resolves this activity's SettingsViewModel; onCreate and onDestroy both read it through
      // getValue.
      this.viewModelLazy2 = new ActivityViewModelLazy(
	    ClassRefs.of(SettingsViewModel.class),
	    new ActivityProducer(this, 1), factoryProducer, new ActivityProducer(this, 2));
   }

   public ScreenFragment controller;
   /**
    * Read in onCreate through kotlin.Lazy and cast first to RatePromptSource, then to
    * RatePromptRepository.
    */
   public final Object ratePromptSource = CoroutineLauncher3.lazy(1, new LazyInitializer(this, 0));

   @Override
   public final ScreenName getScreenName() {
      return ScreenName.SETTINGS;
   }

   @Override
   public final ViewGroup getRootView() {
      // Stays null until onCreate has found the root view, so callers must handle null.
      ViewGroup viewGroup = this.rootView;
      if (viewGroup == null) {
	 return null;
      }
      return viewGroup;
   }

   @Override
   public final void finish() {
      super.finish();
      // Replaces the default exit animation with the slide animations, called right after finish
      // so it applies to this activity's exit.
      this.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
   }

   @Override
   public final boolean shouldConsumeBack() {
      ScreenFragment controller1 = this.controller;
      if (controller1 == null) {
	 controller1 = null;
      }
      // The current request's parent is the previous screen. At the root there is none, so the
      // pending screen is committed and false lets the default back handling run.
      ScreenRequest holder = (ScreenRequest) controller1.holder.parent;
      if (holder == null) {
	 this.getResumeTracker().commitPendingScreen();
	 return false;
      }
      // Otherwise it navigates to the parent request and consumes the press.
      controller1.push(holder);
      return true;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      activity.onCreate(this);
      super.onCreate(savedInstanceState);
      ThemeManager themeManager =
	    ((ThemeManager) this.getThemeHelper());
      // The theme must be set before setContentView so the layout inflates with the black or the
      // default style, as the theme preference selects.
      this.setTheme(themeManager.getThemeResolver().getValue().getUseBlackAsDarkTheme() ? R.style.DefaultTheme_Black : R.style.DefaultTheme);

      this.setContentView(NPFog.d(2142965548));
      this.rootView = (ViewGroup) this.findViewById(NPFog.d(2143030686));
      View decorView = this.getWindow().getDecorView();
      // Adds the layout-stable and layout-fullscreen flags to the existing ones, so content is
      // laid out behind the system bars.
      decorView.setSystemUiVisibility(
	    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

      ActivityViewModelLazy viewModelLazy = this.viewModelLazy2;
      SettingsSectionBase section = ((SettingsViewModel) viewModelLazy.getValue()).section;
      PreferenceScreenResult resultSection =
	    section.createContent(this, new SettingsScope(this));
      // Created only after the content exists, since its ScreenRequest carries that content; with
      // no parent, this request is the root for back navigation.
      this.controller =
	    section.createFragment(this, new ScreenRequest(section, resultSection, null, 22));
      ((SettingsViewModel) viewModelLazy.getValue()).host = this;
      RatePromptSource object =
	    (RatePromptSource) ((kotlin.Lazy) this.ratePromptSource).getValue();
      OnboardingState resumeTracker = this.getResumeTracker();
      RatePromptRepository ratePromptSource1 = (RatePromptRepository) object;
      // Once the repository reports it is loaded, no prompt check runs.
      if (ratePromptSource1.isLoaded()) {
	 return;
      }
      // Show the rate prompt with the remotely configured probability.
      Double chance = null;
      RemoteValue remoteValue = ratePromptSource1.config.getValue("rate_prompt_settings_probability");
      if (remoteValue != null) {
	 try {
	    int valueSource = remoteValue.valueSource;
	    // A value source of 0 means probability 0, which disables the prompt. Otherwise the
	    // trimmed text is parsed; a parse failure is logged and leaves chance null, which also
	    // disables it.
	    if (valueSource == 0) {
	       chance = 0.0;
	    } else {
	       String string = (valueSource == 0 ? "" : remoteValue.text).trim();
	       try {
		  chance = Double.valueOf(string);
	       } catch (NumberFormatException nfe) {
		  throw new IllegalArgumentException("[Value: " + string + "] cannot be converted to a double.", nfe);
	       }
	    }
	 } catch (IllegalArgumentException iae) {
	    CoroutineLauncher3.logException(iae);
	 }
      }
      if (chance == null || chance <= 0.0) {
	 return;
      }
      // nextFloat lies in [0,1). With chance 0.25 the job launches only when the draw is at most
      // 0.25, about a quarter of the time; a chance of 1 or more always launches it.
      if (RandomHolder.INSTANCE.getRandom().nextFloat() > chance) {
	 return;
      }
      CoroutineLauncher3.launch(ratePromptSource1.scope, null, new RatePromptJob(ratePromptSource1, resumeTracker, null), 3);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ScreenFragment controller1 = this.controller;
      if (controller1 == null) {
	 controller1 = null;
      }
      controller1.dispose();

      SettingsViewModel viewModel = (SettingsViewModel) this.viewModelLazy2.getValue();
      // Clears the host only while it still points at this activity, so a host set by another
      // instance is kept.
      if (ObjectUtils.equal(viewModel.host, this)) {
	 viewModel.host = null;
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs a start job in this activity's scope, then lets the current section react to the
      // start.
      CoroutineLauncher3.launch(ComparisonUtils.scopeOf(this), null, new SettingsStartJob(this, null), 3);
      ScreenFragment controller1 = this.controller;
      if (controller1 == null) {
	 controller1 = null;
      }
      SettingsSectionBase settingsSectionBase = (SettingsSectionBase) controller1.holder.section;
      settingsSectionBase.onStart();
   }

   public static final SettingsActivityCompanion Companion = new SettingsActivityCompanion();
}
