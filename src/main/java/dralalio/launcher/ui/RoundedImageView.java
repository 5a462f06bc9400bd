/*
 * Keeps a rounded clip path around where the drawable actually lands after the image matrix,
 * rebuilt on every change of radius, drawable or size. onDraw clips to that path, and
 * invalidateOutline makes the outline provider run again so the shadow outline can follow.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.core.RoundedImageOutlineProvider;

/**
 * Image view that clips its drawn image to a rounded rectangle hugging the image's displayed
 * bounds (not the view's), and gives the view a matching outline for its shadow.
 */
public class RoundedImageView extends ImageView {
    /** Clip path of the displayed image, in view coordinates. */
    public final Path clipPath = new Path();
    /** Left offset of the displayed image inside the view. */
    public int left;
    /** Displayed image width and height, in pixels. */
    public int width;
    public int height;
    /** Corner radius in pixels; 0 means square corners. */
    public float radius;
    /** Intrinsic size of the current drawable, in pixels. */
    public int imageWidth;
    public int imageHeight;

    /**
     * Reused scratch rectangle for mapping and for the clip rectangle, so updateClip allocates
     * nothing.
     */
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundedImageOutlineProvider(this));
        // The view is also clipped to whatever the outline provider returns.
        setClipToOutline(true);
        updateClip();
    }

    /** Whether the view's image corners are rounded. */
    public static boolean isRounded(RoundedImageView view) {
        // A radius of 0 or less counts as not rounded.
        return view.radius > 0.0f;
    }

    /** Sets the corner radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        updateClip();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateClip();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath.isEmpty()) {
            // The path is empty when the displayed width or height came out 0, so the image draws
            // unclipped.
            super.onDraw(canvas);
            return;
        }
        // Saved and restored by count so the clip does not leak into later drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /** Recomputes the displayed image bounds, the clip path and the outline. */
    private void updateClip() {
        if (clipPath == null) {
            // Called from the base constructor before this class's fields are initialised.
            return;
        }
        Drawable drawable = getDrawable();
        clipPath.reset();
        // A missing drawable, or one without a positive intrinsic size such as a colour drawable
        // reporting -1, falls back to the padded content area.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            imageWidth = 0;
            imageHeight = 0;
            left = getPaddingLeft();
            width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
            height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        } else {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
            bounds.set(0, 0, imageWidth, imageHeight);
            // Maps the intrinsic rectangle through the scale type's matrix; for a 50x100 drawable
            // centred by FIT_CENTER in a 200x200 view with no padding, it scales by 2 to 100x200
            // at left 50.
            getImageMatrix().mapRect(bounds);
            left = getPaddingLeft() + Math.round(bounds.left);
            width = Math.round(bounds.width());
            height = Math.round(bounds.height());
        }
        if (width > 0 && height > 0) {
            // The top edge is the top padding, and the horizontal edges come from left and width.
            bounds.set(left, getPaddingTop(), left + width, getPaddingTop() + height);
            // With radius 0 this adds a plain rectangle, so the image is still clipped to its
            // bounds.
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        invalidateOutline();
        invalidate();
    }
}
