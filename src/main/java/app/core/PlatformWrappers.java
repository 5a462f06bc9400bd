/*
 * Wraps single Android framework calls in static methods, so callers can reach newer platform APIs
 * from one place. Most methods pass their arguments straight to one framework call, or return a
 * type check or a cast. The builder groups are meant to be chained: create a builder, pass it
 * through the setters, then call the matching build method. This is how
 * TextClassifier.EntityConfig, TextLinks.Request and WindowInsets.Builder are used here. None of
 * these methods checks the API level, so callers must do that first.
 */
package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.graphics.drawable.Drawable;
import android.icu.text.Transliterator;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;

import java.util.Collection;
import java.util.Enumeration;
import android.graphics.Typeface;
import android.os.LocaleList;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextLinks;
import java.time.ZonedDateTime;
import java.util.ArrayList;

public abstract class PlatformWrappers {
    public static Drawable getTextCursorDrawable(EditText editText) {
        return editText.getTextCursorDrawable();
    }

    public static ImageDecoder.Source createImageSource(ImageSourceProvider provider) {
        return ImageDecoder.createSource(provider);
    }

    /**
     * Returns a canvas that records into the node at the given width and height; RenderNode needs
     * endRecording before the next beginRecording.
     */
    public static RecordingCanvas beginRecording(RenderNode renderNode, int i2, int i3) {
        return renderNode.beginRecording(i2, i3);
    }

    /**
     * Left and top are fixed at 0, so the two ints are the right and bottom edges, which are also
     * the width and height: setPosition(node, 300, 200) gives bounds from 0,0 to 300,200.
     */
    public static void setPosition(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    public static WindowInsets buildWindowInsets(WindowInsets.Builder builder) {
        return builder.build();
    }

    /**
     * These WindowInsets setters change the builder in place and return nothing; call
     * buildWindowInsets afterwards to get the insets.
     */
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * Asks AppOpsManager for the mode of the usage-stats op for the given uid and package. The
     * NoThrow variant returns MODE_ERRORED instead of throwing SecurityException when the uid and
     * package don't match.
     */
    public static int checkUsageStats(AppOpsManager appOpsManager, int i2, String str) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", i2, str);
    }

    /**
     * Starts the EntityConfig chain: each setter below returns the same builder, and
     * buildEntityConfig ends the chain.
     */
    public static TextClassifier.EntityConfig.Builder newEntityConfigBuilder() {
        return new TextClassifier.EntityConfig.Builder();
    }

    public static TextClassifier.EntityConfig.Builder excludeTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setExcludedTypes(collection);
    }

    /**
     * When true, the entity types that the TextClassifier itself supports are added to the
     * included set.
     */
    public static TextClassifier.EntityConfig.Builder includeTypesFromTextClassifier(TextClassifier.EntityConfig.Builder builder, boolean z2) {
        return builder.includeTypesFromTextClassifier(z2);
    }

    public static TextClassifier.EntityConfig.Builder setIncludedTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setIncludedTypes(collection);
    }

    public static TextClassifier.EntityConfig.Builder withHints(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setHints(collection);
    }

    public static TextClassifier.EntityConfig buildEntityConfig(TextClassifier.EntityConfig.Builder builder) {
        return builder.build();
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Sets the com.google.android.gms package as the delegate allowed to post notifications for
     * this app; clearNotificationDelegate passes null to remove the delegate.
     */
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static String getNotificationDelegate(NotificationManager notificationManager) {
        return notificationManager.getNotificationDelegate();
    }

    public static String transliterate(Transliterator transliterator, String str) {
        return transliterator.transliterate(str);
    }

    public static void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    /**
     * Transliterator.getInstance throws IllegalArgumentException when the id is not one that
     * getAvailableIds lists.
     */
    public static Transliterator getTransliteratorInstance(String str) {
        return Transliterator.getInstance(str);
    }

    public static Enumeration getAvailableIds() {
        return Transliterator.getAvailableIDs();
    }

    /**
     * Meant for animations: the bounds hold only until the next layout pass sets them again.
     */
    public static void setLeftTopRightBottom(View view, int i2, int i3, int i4, int i5) {
        view.setLeftTopRightBottom(i2, i3, i4, i5);
    }

    /**
     * Both transform methods change the Matrix passed in and return nothing.
     */
    public static void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setTransitionVisibility(View view, int i2) {
        view.setTransitionVisibility(i2);
    }

    public static void registerLifecycleCallbacks(Activity activity, android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

   public static void noOpA() {
   }
   public static void noOpB() {
   }

   /**
    * Static factory that replaces the builder chain above.
    */
   public static TextClassifier.EntityConfig createEntityConfig(Collection hints, Collection include, Collection exclude) {
      return TextClassifier.EntityConfig.create(hints, include, exclude);
   }

   public static TextClassifier.EntityConfig createExplicitEntityConfig(ArrayList entityList) {
      return TextClassifier.EntityConfig.createWithExplicitEntityList(entityList);
   }

   /**
    * Call this before asDisplayCutout, because that cast throws ClassCastException for any other
    * object.
    */
   public static boolean isDisplayCutout(Object value) {
      return value instanceof DisplayCutout;
   }

   public static DisplayCutout asDisplayCutout(Object value) {
      return (DisplayCutout)value;
   }

   public static DisplayCutout displayCutoutOf(WindowInsets windowInsets) {
      return windowInsets.getDisplayCutout();
   }

   /**
    * Returns a new WindowInsets with the cutout consumed; WindowInsets are immutable, so the
    * argument stays as it was.
    */
   public static WindowInsets consumeDisplayCutout(WindowInsets windowInsets) {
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

   /**
    * The start index is inclusive and the end index exclusive, both into the text the links were
    * built for.
    */
   public static int linkStart(TextLinks.TextLink link) {
      return link.getStart();
   }

   public static int linkEnd(TextLinks.TextLink link) {
      return link.getEnd();
   }

   public static TextClassification.Request buildClassificationRequest(TextClassification.Request.Builder builder) {
      return builder.build();
   }

   /**
    * Passing null makes the classifier use its default locales.
    */
   public static TextClassification.Request.Builder setClassificationLocales(TextClassification.Request.Builder builder) {
      return builder.setDefaultLocales(null);
   }

   public static TextClassification.Request.Builder setReferenceTime(TextClassification.Request.Builder builder, ZonedDateTime referenceTime) {
      return builder.setReferenceTime(referenceTime);
   }

   public static boolean isPrecomputedText(CharSequence text) {
      return text instanceof PrecomputedText;
   }

   public static void requestQuietMode(UserManager userManager, boolean enableQuietMode, UserHandle userHandle) {
      userManager.requestQuietModeEnabled(enableQuietMode, userHandle);
   }

   public static TextLinks.TextLink castTextLink(Object o) {
      return (TextLinks.TextLink)o;
   }

   public static void setAccessibilityHeading(View view) {
      view.setAccessibilityHeading(true);
   }

   /**
    * Weight must be between 1 and 1000; italic is applied on top of the base typeface's family.
    */
   public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
      return Typeface.create(typeface, weight, italic);
   }

   public static int weightOf(Typeface typeface) {
      return typeface.getWeight();
   }
}
