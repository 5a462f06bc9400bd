/*
 * Defines a launcher action chosen by an integer id, with its title and icon taken from
 * LauncherShortcutCompanion. startItem reads the current screen host, then runs the branch for the
 * id. Branches launch intents, update work or private-space profiles, start coroutines or open
 * settings and menus. It then reports completion to the presenter. fetchDetails loads details only
 * for id 24 and may suspend.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

public final class LauncherShortcutAction extends LauncherAction {

	public static final LauncherShortcutCompanion Companion = new LauncherShortcutCompanion();
	public final int actionId;
	public final boolean feedbackEnabled;

	public LauncherShortcutAction(int i, RetryPolicy retryPolicy) {
		// Id 24 sets the base class's boolean argument. Id 6 gets a ProfileQuery for the search
		// app package, and every other id gets one for a fixed launcher string. Both queries use
		// the primary user.
		super(retryPolicy, 0, LauncherShortcutCompanion.getTitle(retryPolicy.context, i), LauncherShortcutCompanion.getIconRes(i), null, null, i, i == 24, i == 6 ? new ProfileQuery("com.google.android.googlequicksearchbox", retryPolicy.errorPolicy.primaryUser) : new ProfileQuery("dralalio.launcher.item_info", retryPolicy.errorPolicy.primaryUser), 18);
		this.actionId = i;
		this.feedbackEnabled = i != 24;
	}

	@Override
	public final void startItem(LaunchTarget actionContext, View view, ActionView actionView, Bundle bundle) {
		ScreenPresenter holder = (ScreenPresenter) actionContext;
		LazyProvider stateProvider = holder.stateProvider;
		// Read once before the branch runs; this same value is passed to complete at the end.
		ScreenType actionJob = ((OnboardingState) stateProvider.getValue()).getCurrentScreenHost();
		int i = this.actionId;
		// Ids are tested in turn. Any id that none of these checks match falls to the switch,
		// where unknown ids throw SwitchCaseException; for example 5 or 19 throws, while 90 runs
		// no branch but still completes.
		if (i != 1) {
			if (i != 2) {
				Context context = holder.context;
				if (i != 3) {
					if (i != 4) {
						if (i != 6) {
							if (i != 7) {
								if (i != 20) {
									if (i != 21) {
										if (i != 24) {
											if (i != 25) {
												if (i != 90) {
													// Ids 16 and 17 pass TRUE and FALSE to updateProfile
													// for the work profile, and id 18 always throws
													// IllegalArgumentException.
													switch (i) {
														case 16:
															holder.updateProfile(Boolean.TRUE, UserProfileType.WORK);
															break;
														case 17:
															holder.updateProfile(Boolean.FALSE, UserProfileType.WORK);
															break;
														case 18:
															throw new IllegalArgumentException("Failed requirement.");
														default:
															// Ids 30 and 31 pass FALSE and TRUE for the private
															// space, the reverse order of 16 and 17.
															switch (i) {
																case 30:
																	holder.updateProfile(Boolean.FALSE, UserProfileType.PRIVATE_SPACE);
																	break;
																case 31:
																	holder.updateProfile(Boolean.TRUE, UserProfileType.PRIVATE_SPACE);
																	break;
																case 32:
																	CoroutineBuilders.launch(holder.scope, null, new SearchLaunchAction(holder, null), 3);
																	break;
																case 33:
																	// With the feature flag on, this finds the first
																	// user whose profile type is PRIVATE_SPACE and opens
																	// that profile's app market activity. If no such
																	// user exists, nothing happens.
																	if (FeatureFlags.privateSpaceEnabled) {
																		LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) holder.apps;
																		ErrorPolicy userRepository = launcherAppsWrapper.userRepository;
																		UserHandle userHandle = null;
																		// First profile of the private space type
																		for (Object profile : userRepository.getUsers()) {
																			if (userRepository.getProfileType((UserHandle) profile) == UserProfileType.PRIVATE_SPACE) {
																				userHandle = (UserHandle) profile;
																				break;
																			}
																		}
																		if (userHandle != null) {
																			IntentSender intentSender = launcherAppsWrapper.launcherApps.getAppMarketActivityIntent(null, userHandle);
																			Context appContext = launcherAppsWrapper.appContext;
																			// A null sender means no market activity exists for
																			// that profile, so an app-not-available toast is
																			// shown. Any exception while sending shows the
																			// generic error toast instead.
																			if (intentSender == null) {
																				StringUtils.showToast(appContext, R.string.error_app_not_available, appContext, 0);
																			} else {
																				try {
																					intentSender.sendIntent(null, 0, null, null, null);
																				} catch (Exception e) {
																					StringUtils.showToast(appContext, R.string.error_unknown, appContext, 0);
																				}
																			}
																		}
																	}
																	break;
																default:
																	throw new SwitchCaseException(i);
															}
															break;
													}
												}
											} else {
												// Id 25 runs a ShortcutClickAction for the clicked
												// view on the default launcher manager's coroutine
												// scope.
												DefaultLauncherManager defaultLauncherManager2 = (DefaultLauncherManager) holder.manager;
												ShortcutClickAction clickAction = new ShortcutClickAction(defaultLauncherManager2, view, null);
												CoroutineBuilders.launch(defaultLauncherManager2.scope, null, clickAction, 3);
											}
										} else if (view != null) {
											// Id 24 needs an anchor view for the action handler;
											// without one, only an error toast appears.
											holder.actionHandler.handle(this, holder, actionView, view);
										} else {
											StringUtils.showToast(context, R.string.error_unknown, context, 0);
										}
									} else {
										SettingsActivity.Companion.start(context, view);
									}
								} else {
									((NotificationChannelManager) holder.notificationManager).showAt(view, 2);
								}
							} else {
								CoroutineBuilders.launch(holder.scope, null, new LockDeviceAction(holder, null), 3);
							}
						} else {
							// Id 6 opens the search app's launcher activity directly. If that
							// launch fails, a market details intent for the same package is sent,
							// with this app's package as the referrer.
							ComponentName componentName = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
							Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(componentName);
							try {
								if (false) {
									throw (ActivityLaunchFailedException) null;
								}
								IntentLauncher.launch(intent, context, view);
							} catch (ActivityLaunchFailedException th) {
								Intent intent2 = new Intent("android.intent.action.VIEW");
								intent2.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", "com.google.android.googlequicksearchbox").build());
								intent2.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
								IntentLauncher.launch(intent2, context, view);
							}
						}
					} else {
						IntentLauncher.launch(new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST").setPackage("com.google.android.googlequicksearchbox"), context, view);
					}
				} else {
					IntentLauncher.launch(new Intent("android.intent.action.VOICE_COMMAND"), context, view);
				}
			} else {
				holder.navigator.openSettings();
			}
		} else {
			((OnboardingState) stateProvider.getValue()).applyPendingConfig();
		}
		// Runs after every branch that does not throw.
		holder.complete(actionJob, this, actionView, 0);
	}

	public final boolean isFeedbackEnabled() {
		return this.feedbackEnabled;
	}

	@Override
	public final Object fetchDetails(Tagged tagged, kotlin.coroutines.Continuation continuation) {
		if (this.actionId == 24) {
			Object loadWithTimeout = Objects2.loadWithTimeout(tagged, 1209600000L, new Integer(8), null, continuation, 4);
			// Only id 24 loads details. A suspended marker is returned as is so the coroutine can
			// resume later, and any other result is cast to Visitor.
			return loadWithTimeout == CoroutineSingletons.COROUTINE_SUSPENDED ? loadWithTimeout : (Visitor) loadWithTimeout;
		}
		return null;
	}
}
