/*
 * Gathers static helpers for the small value objects that extend this class: a root Job for scopes
 * created without one, a pill-shaped translucent GradientDrawable, and a corner treatment. The
 * protected constructor means the class can only be subclassed.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Open base of small value objects, holding shared static factories: the default job of a new
 * coroutine scope and a pill-shaped translucent background.
 */
public abstract class ShapeFactory {

    protected ShapeFactory() {
    }

    /** The context element a scope gets when its context has no job: a fresh root job. */
    public static CoroutineContext createDefault() {
        // A Job is itself a coroutine context element, so it can be added to a scope's context
        // directly. The null parent makes it a root job.
        return JobKt.Job(null);
    }

    /**
     * A pill-shaped background filled with {@code color} at the given alpha (0-255). The corner
     * radius is clamped by the drawable to half its shorter side.
     */
    public static Drawable roundedBackground(int color, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Float.MAX_VALUE asks for the largest possible radius, so a drawable of any size gets
        // fully round ends.
        drawable.setCornerRadius(Float.MAX_VALUE);
        // ColorUtils replaces the colour's own alpha with the given one and throws for values
        // outside 0–255.
        drawable.setColor(ColorUtils.setAlphaComponent(color, alpha));
        return drawable;
    }

    /** The corner treatment of a corner family; the app's shapes use only family 0, rounded. */
    public static CornerShape createEdgeTreatment(int family) {
        // Each call returns a new CornerShape instance.
        return new CornerShape();
    }
}
