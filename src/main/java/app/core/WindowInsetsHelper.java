/*
 * Static pass-through wrappers around Android platform calls for window insets, insets animations,
 * insets controllers, surface frame rate, application exit info and the activity display. Each
 * method forwards its arguments unchanged and returns the platform result, and nothing is stored.
 * These platform methods exist only from API level 30, so callers must check the device version
 * before calling them.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import dralalio.launcher.ui.HomeActivity;

public abstract class WindowInsetsHelper {
	/**
	 * Remove the listener with removeControllableInsetsListener, passing the same listener object.
	 */
	public static void addControllableInsetsListener(WindowInsetsController windowInsetsController, WindowInsetsController.OnControllableInsetsChangedListener controllableInsetsChangedListener) {
		windowInsetsController.addOnControllableInsetsChangedListener(controllableInsetsChangedListener);
	}
	public static void removeControllableInsetsListener(WindowInsetsController windowInsetsController, WindowInsetsController.OnControllableInsetsChangedListener controllableInsetsChangedListener) {
		windowInsetsController.removeOnControllableInsetsChangedListener(controllableInsetsChangedListener);
	}
	public static String getProcessName(ApplicationExitInfo applicationExitInfo) {
		return applicationExitInfo.getProcessName();
	}
	public static int getPid(ApplicationExitInfo applicationExitInfo) {
		return applicationExitInfo.getPid();
	}
	/**
	 * Unlike getInsets below, this reports the inset sizes even while those system bars are
	 * hidden.
	 */
	public static Insets getInsetsIgnoringVisibility(WindowInsets windowInsets, int typeMask) {
		return windowInsets.getInsetsIgnoringVisibility(typeMask);
	}
	/**
	 * The interpolated value is the raw fraction from getFraction passed through the animation's
	 * interpolator.
	 */
	public static float getInterpolatedFraction(WindowInsetsAnimation windowInsetsAnimation) {
		return windowInsetsAnimation.getInterpolatedFraction();
	}
	public static int getImportance(ApplicationExitInfo applicationExitInfo) {
		return applicationExitInfo.getImportance();
	}
	/**
	 * compatibility takes one of the Surface FRAME_RATE_COMPATIBILITY constants.
	 */
	public static void setFrameRate(Surface surface, float frameRate, int compatibility) {
		surface.setFrameRate(frameRate, compatibility);
	}
	public static float getFraction(WindowInsetsAnimation windowInsetsAnimation) {
		return windowInsetsAnimation.getFraction();
	}
	/**
	 * The lower and upper bounds give the range of insets the animation moves between.
	 */
	public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
		return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
	}
	public static WindowInsetsAnimation castToInsetsAnimation(Object insetsAnimation) {
		return (android.view.WindowInsetsAnimation) insetsAnimation;
	}
	/**
	 * typeMask selects which inset types are animated, for example the value from imeType() for
	 * the keyboard.
	 */
	public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
		return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
	}
	public static int imeType() {
		return WindowInsets.Type.ime();
	}
	public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
		builder.setInsets(typeMask, insets);
	}
	public static void noOp() {}
	public static void setInsetsAnimationCallback(View view, android.view.WindowInsetsAnimation.Callback callback) {
		view.setWindowInsetsAnimationCallback(callback);
	}
	public static void show(WindowInsetsController windowInsetsController, int typeMask) {
		windowInsetsController.show(typeMask);
	}
	/**
	 * RSS and PSS in ApplicationExitInfo are reported in kilobytes.
	 */
	public static long getRss(ApplicationExitInfo applicationExitInfo) {
		return applicationExitInfo.getRss();
	}
	public static long getPss(ApplicationExitInfo applicationExitInfo) {
		return applicationExitInfo.getPss();
	}
	public static int getTypeMask(WindowInsetsAnimation windowInsetsAnimation) {
		return windowInsetsAnimation.getTypeMask();
	}
	/**
	 * Returning the shared CONSUMED instance from an insets listener stops the insets from being
	 * dispatched to child views.
	 */
	public static WindowInsets consumedInsets() {
		return WindowInsets.CONSUMED;
	}
	/**
	 * May return null, so callers must check the result before use.
	 */
	public static WindowInsetsController getWindowInsetsController(View view) {
		return view.getWindowInsetsController();
	}
	public static Insets getInsets(WindowInsets windowInsets, int typeMask) {
		return windowInsets.getInsets(typeMask);
	}
	public static void hide(WindowInsetsController windowInsetsController, int typeMask) {
		windowInsetsController.hide(typeMask);
	}
	public static long getDurationMillis(WindowInsetsAnimation windowInsetsAnimation) {
		return windowInsetsAnimation.getDurationMillis();
	}
	public static Insets getLowerBound(WindowInsetsAnimation.Bounds bounds) {
		return bounds.getLowerBound();
	}
	public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
		applicationExitInfo.toString();
	}
	public static Insets getUpperBound(WindowInsetsAnimation.Bounds bounds) {
		return bounds.getUpperBound();
	}
	/**
	 * The fraction set here is what getFraction and getInterpolatedFraction read back.
	 */
	public static void setFraction(WindowInsetsAnimation windowInsetsAnimation, float fraction) {
		windowInsetsAnimation.setFraction(fraction);
	}
	public static Display getDisplay(HomeActivity activity) {
		return activity.getDisplay();
	}
}
