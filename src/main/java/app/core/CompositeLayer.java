/*
 * Draws a layer whose content is one group of shapes, optionally with an animated shadow. The
 * constructor wraps the layer model's shapes in a single container GroupContent, and bounds,
 * drawing and key-path lookups are forwarded to that container. When the inherited spacing field
 * holds shadow options, a ShadowAnimator is built. drawLayer lets it replace the incoming shadow
 * spec, and addValueCallback routes shadow property keys to its animations.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositeLayer extends BaseLayer {
    /**
     * Holds all of this layer's shapes; the forwarded bounds, draw and key-path calls all go
     * through it.
     */
    public final GroupContent containerLayer;
    /**
     * Stays null when the model has no shadow options, which makes every shadow branch below a
     * no-op.
     */
    public ShadowAnimator matteLayer;
    public final GroupLayer parentLayer;

    public CompositeLayer(AnimationHost drawable, LayerModel layerModel, GroupLayer parentLayer, AnimationComposition composition) {
        super(drawable, layerModel);
        this.parentLayer = parentLayer;
        GroupContent groupContent = new GroupContent(drawable, this, new GroupModel("__container", layerModel.shapes, false), composition);
        this.containerLayer = groupContent;
        List emptyList = Collections.EMPTY_LIST;
        groupContent.setContents(emptyList, emptyList);
        DispatcherHolder2 shadowEffect = this.spacing.options;
        if (shadowEffect != null) {
            this.matteLayer = new ShadowAnimator(this, this, shadowEffect);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The container's bounds are measured with this layer's boundsMatrix rather than the
        // matrix passed in.
        this.containerLayer.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final CreditsClickListener getBackgroundColorFilter() {
        CreditsClickListener backgroundFilter = this.spacing.metadata;
        // Falls back to the parent group layer's metadata when this layer has none, so the result
        // is null only if both are null.
        return backgroundFilter != null ? backgroundFilter : this.parentLayer.spacing.metadata;
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, ShadowSpec shadowSpec) {
        ShadowAnimator shadowAnimator = this.matteLayer;
        if (shadowAnimator != null) {
            // The animator's evaluated spec replaces the one passed in, so a layer with its own
            // shadow ignores any spec handed down to it.
            shadowSpec = shadowAnimator.evaluate(matrix, i);
        }
        this.containerLayer.draw(canvas, matrix, i, shadowSpec);
    }

    @Override
    public final void resolveChildKeyPath(PropertyPath keyPath, int i, ArrayList arrayList, PropertyPath currentPath) {
        this.containerLayer.resolveKeyPath(keyPath, i, arrayList, currentPath);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, KeyframeValueCallback wallpaperPresenter) {
        // The base class handles its own properties first; the branches below only reach the
        // shadow animations and do nothing when there is no animator.
        super.addValueCallback(colorFilter, wallpaperPresenter);
        PointF position = AnimationProperties.position;
        // Autoboxing 5 yields the cached Integer instance, so the identity test matches any key
        // that is that same boxed 5.
        Integer colorProperty = 5;
        // The property key is compared by identity
        if ((Object) colorFilter == colorProperty) {
            ShadowAnimator shadowAnimator = this.matteLayer;
            if (shadowAnimator != null) {
                shadowAnimator.colorAnimation.setValueCallback(wallpaperPresenter);
            }
        } else if (colorFilter == AnimationProperties.shadowOpacity) {
            ShadowAnimator shadowAnimator2 = this.matteLayer;
            if (shadowAnimator2 != null) {
                // Opacity goes through a setter on the animator rather than straight to an
                // animation field.
                shadowAnimator2.setOpacityCallback(wallpaperPresenter);
            }
        } else if (colorFilter == AnimationProperties.shadowDirection) {
            ShadowAnimator shadowAnimator3 = this.matteLayer;
            if (shadowAnimator3 != null) {
                shadowAnimator3.directionAnimation.setValueCallback(wallpaperPresenter);
            }
        } else if (colorFilter == AnimationProperties.shadowDistance) {
            ShadowAnimator shadowAnimator4 = this.matteLayer;
            if (shadowAnimator4 != null) {
                shadowAnimator4.distanceAnimation.setValueCallback(wallpaperPresenter);
            }
        } else if (colorFilter == AnimationProperties.shadowRadius) {
            ShadowAnimator shadowAnimator5 = this.matteLayer;
            if (shadowAnimator5 != null) {
                shadowAnimator5.radiusAnimation.setValueCallback(wallpaperPresenter);
            }
        }
    }
}
