package app.core;

import android.graphics.Typeface;
import android.os.LocaleList;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Static pass-throughs to platform APIs, each forwarding its arguments unchanged to the single
 * call it wraps.
 */
public abstract class PlatformWrappers {
   public static void noOpA() {
   }
   public static void noOpB() {
   }

   public static TextClassifier.EntityConfig createEntityConfig(Collection hints, Collection include, Collection exclude) {
      return TextClassifier.EntityConfig.create(hints, include, exclude);
   }

   public static TextClassifier.EntityConfig createExplicitEntityConfig(ArrayList entityList) {
      return TextClassifier.EntityConfig.createWithExplicitEntityList(entityList);
   }

   public static boolean isDisplayCutout(Object value) {
      return value instanceof DisplayCutout;
   }

   public static DisplayCutout asDisplayCutout(Object value) {
      // Throws ClassCastException for non-cutout values, so callers should check isDisplayCutout
      // first.
      return (DisplayCutout)value;
   }

   public static DisplayCutout displayCutoutOf(WindowInsets windowInsets) {
      return windowInsets.getDisplayCutout();
   }

   public static WindowInsets consumeDisplayCutout(WindowInsets windowInsets) {
      // Returns a new insets object, so callers must use the returned value rather than the
      // argument.
      return windowInsets.consumeDisplayCutout();
   }

   public static Collection getLinks(TextLinks links) {
      return links.getLinks();
   }

   public static TextLinks.Request buildRequest(TextLinks.Request.Builder builder) {
      return builder.build();
   }

   public static TextLinks.Request.Builder setEntityConfig(TextLinks.Request.Builder builder, TextClassifier.EntityConfig entityConfig) {
      return builder.setEntityConfig(entityConfig);
   }

   public static TextLinks.Request.Builder newRequestBuilder(SpannedString text) {
      return new TextLinks.Request.Builder(text);
   }

   public static TextLinks.Request.Builder setDefaultLocales(TextLinks.Request.Builder builder, LocaleList defaultLocales) {
      return builder.setDefaultLocales(defaultLocales);
   }

   public static int linkStart(TextLinks.TextLink link) {
      return link.getStart();
   }

   public static int linkEnd(TextLinks.TextLink link) {
      return link.getEnd();
   }

   public static TextClassification.Request buildClassificationRequest(TextClassification.Request.Builder builder) {
      return builder.build();
   }

   public static TextClassification.Request.Builder setClassificationLocales(TextClassification.Request.Builder builder) {
      // Passing null leaves the request without explicit locales, so the classifier falls back to
      // its own default.
      return builder.setDefaultLocales(null);
   }

   public static TextClassification.Request.Builder setReferenceTime(TextClassification.Request.Builder builder, ZonedDateTime referenceTime) {
      return builder.setReferenceTime(referenceTime);
   }

   public static boolean isPrecomputedText(CharSequence text) {
      return text instanceof PrecomputedText;
   }

   public static void requestQuietMode(UserManager userManager, boolean enableQuietMode, UserHandle userHandle) {
      // The request may be refused by the system, and the boolean result of
      // requestQuietModeEnabled is discarded here.
      userManager.requestQuietModeEnabled(enableQuietMode, userHandle);
   }

   public static TextLinks.TextLink castTextLink(Object o) {
      // Throws ClassCastException when given anything other than a TextLink.
      return (TextLinks.TextLink)o;
   }

   public static void setAccessibilityHeading(View view) {
      // The flag is always set to true, and no method here clears it.
      view.setAccessibilityHeading(true);
   }

   public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
      // The weight is passed straight to Typeface.create, which takes weights in the 1 to 1000
      // range, for example 700 for bold.
      return Typeface.create(typeface, weight, italic);
   }

   public static int weightOf(Typeface typeface) {
      return typeface.getWeight();
   }
}
