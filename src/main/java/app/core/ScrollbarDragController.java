/*
 * Drives a section-index scrollbar beside a list. It measures section labels and lays out a column
 * of sections between the top and bottom insets reported by the gesture source. A round handle
 * moves along that column. Layout runs from updateSectionLayout, which sets the vertical range,
 * column height, text size and resting position, into updateBounds, which builds sectionBounds
 * from currentY, and then into updateHandlePosition, which reads those bounds. While isActive,
 * updateScrollPosition moves the column toward targetY, hideScrollbar resets that state, and
 * scrollListToSection scrolls the RecyclerView to currentSection; showAnimator and hideAnimator
 * carry the visibility changes.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;

import java.util.Iterator;
import java.util.List;

/**
 * The constructor registers each instance with the gesture source's event bus and the config's
 * listener list, so onGestureChanged and onLayoutChanged can arrive as soon as construction
 * finishes.
 */
public final class ScrollbarDragController implements GestureCallback, ScrollPositionListener {
    public static final DragControllerCompanion Companion = new DragControllerCompanion();
    public final AccessibilityDelegate2 visibilityHost;
    public final ScrollbarConfig configProvider;
    public final EventQueue gestureHelper;
    public final Context context;
    public final Resources resources;
    public final FontStyleProvider fontStyle;
    public final float scrollbarWidth;
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    public final float handleRadius;
    public final float textSize;
    public final float fallbackTextSize;
    public final Paint textPaint;
    public final float textScale;
    public final TextWidthCache textWidthCache;
    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle handle;
    public final RecyclerScrollHost dragListener;
    public final ScrollbarController scrollController;
    public final SecondaryItem gestureSource;
    public final MutableState markerData;
    public final MutableState markerDataView;
    /**
     * Starts at 1, and hideScrollbar and scrollListToSection set it back to 1 when a drag ends or
     * no section is selected.
     */
    public int gestureState;
    /**
     * Copied from the drag event's offset and passed as the pixel offset to
     * scrollToPositionWithOffset.
     */
    public int scrollOffset;
    public float pressOffset;
    /**
     * Inset on the side where the column sits: the left inset in mirrored layouts and the right
     * inset otherwise.
     */
    public float dragOffset;
    public List sections;
    /**
     * A value of -1 means no section is highlighted; it is reset to -1 whenever the scrollbar is
     * hidden.
     */
    public int highlightedIndex;
    public float handleX;
    public float viewWidth;
    public float handleHeight;
    /**
     * Top of the column when nothing is being dragged; updateScrollPosition eases currentY back
     * toward it.
     */
    public float restingY;
    /**
     * Set to 1.2 times the unscaled text size times textScale, and only recomputed when the
     * paint's text size actually changes.
     */
    public float textLineHeight;
    public float textBaselineOffset;
    public float textOffsetY;
    public float textOffsetX;
    public RectF sectionBounds;
    public RectF gestureBounds;
    /**
     * targetY is the pointer position the column and handle follow, and currentY is the column's
     * current top edge.
     */
    public float targetY;
    public float currentY;
    /**
     * Vertical range from the top inset down to the screen height minus the bottom inset;
     * maxScrollY is never below minScrollY.
     */
    public float minScrollY;
    public float maxScrollY;
    public final ValueAnimator showAnimator;
    public final ValueAnimator hideAnimator;
    public boolean isPaused;
    public boolean isBouncing;
    public Boolean lastVisible;
    public float unusedOffset;
    public float extraOffset;
    /**
     * Blend factor between following targetY and staying at restingY: at 1 the column follows the
     * target fully, and at 0 it stays at restingY.
     */
    public float scrollEase;
    /**
     * Zero turns bounceOffset off completely.
     */
    public float bounceDamping;
    public boolean forceVisible;
    public float sectionHeight;
    public ScrollSection currentSection;
    /**
     * Bound to the constructing thread's Looper, so the controller must be created on a thread
     * that has one.
     */
    public final Handler handler;
    /**
     * Posted 64 ms after each scrollListToSection call.
     */
    public final AutoScrollRunnable autoScrollTask;
    public boolean isActive;

    /**
     * Reads every size from dimension resources once, so these values do not follow later
     * configuration changes unless the controller is rebuilt.
     */
    public ScrollbarDragController(ScrollbarView scrollbarView, ScrollbarHandle handle, RecyclerScrollHost dragListener, 
                                   ScrollbarController controller, SecondaryItem gestureSource, AppUsageInfo mode,
                                   AccessibilityDelegate2 visibilityHost, ScrollbarConfig configProvider, SheetBindings environment) {
        this.scrollbarView = scrollbarView;
        this.handle = handle;
        this.dragListener = dragListener;
        this.scrollController = controller;
        this.gestureSource = gestureSource;
        this.visibilityHost = visibilityHost;
        this.configProvider = configProvider;
        Context context = scrollbarView.getContext();
        this.context = context;
        this.resources = scrollbarView.getResources();
        this.fontStyle = new FontStyleProvider(context, environment.header, environment.items, environment.footer, environment.title);
        
        Resources res = resources;
        this.scrollbarWidth = res.getDimension(R.dimen.scrollbar_width);
        this.pressedOffset = res.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = res.getDimension(R.dimen.scrollbar_handle_margin);
        this.handleDiameter = res.getDimension(R.dimen.scrollbar_handle_diameter);
        this.handleRadius = handleDiameter / 2f;
        // getDimensionPixelSize rounds to whole pixels, unlike the float sizes above.
        this.textSize = res.getDimensionPixelSize(R.dimen.scrollbar_text_size);
        this.fallbackTextSize = res.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);
        
        Paint paint = new Paint();
        paint.setColor(scrollbarView.getTextColorOnWallpaper());
        paint.setAntiAlias(true);
        // The label typeface and the scale applied to all label sizes both come from the header
        // entry of this font set.
        FontSet fontSet = ((FontManager) mode).fontSet;
        if (fontSet == null) {
            fontSet = null;
        }
        paint.setTypeface(fontSet.header.typeface);
        
        int shadowColor = scrollbarView.getTextShadowColorOnWallpaper();
        // A shadow layer is added only when the wallpaper shadow colour has non-zero alpha, with
        // zero x offset and its radius and dy taken from integer resources.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(res.getInteger(R.integer.shadow_radius), 0f, res.getInteger(R.integer.shadow_dy), shadowColor);
        }
        this.textPaint = paint;
        
        FontSet ts = ((FontManager) mode).fontSet;
        this.textScale = (ts != null ? ts : null).header.scale;
        this.textWidthCache = new TextWidthCache();
        this.gestureState = 1;
        this.highlightedIndex = -1;
        this.sectionBounds = new RectF();
        this.gestureBounds = new RectF();
        
        // Both animators run from 0 to 1 with the same duration and interpolator; they differ only
        // in listener mode (0 or 1), and hide also gets an end listener.
        ValueAnimator show = ValueAnimator.ofFloat(0f, 1f);
        show.setDuration(res.getInteger(R.integer.scrollbar_animation_time_press));
        android.view.animation.Interpolator interpolator = Interpolators.pressInterpolator;
        show.setInterpolator(interpolator);
        show.addUpdateListener(new ScrollAnimatorListener(this, show, 0));
        this.showAnimator = show;
        
        ValueAnimator hide = ValueAnimator.ofFloat(0f, 1f);
        hide.setDuration(res.getInteger(R.integer.scrollbar_animation_time_press));
        hide.setInterpolator(interpolator);
        hide.addUpdateListener(new ScrollAnimatorListener(this, hide, 1));
        hide.addListener(new AnimationEndListener(6, this));
        this.hideAnimator = hide;
        
        // With an empty list, updateSectionLayout only clears the marker and redraws until
        // sections are assigned.
        this.sections = ContextHolder.emptyList;
        this.handler = new Handler(Looper.myLooper());
        this.autoScrollTask = new AutoScrollRunnable(this, 1);
        
        // markerData and markerDataView are the same object.
        MutableState liveData = new MutableState();
        this.markerData = liveData;
        this.markerDataView = liveData;
        
        ((DragEvent) gestureSource).eventBus.register(this);
        ((ListenerSource) configProvider).listeners.add(this);
        this.gestureHelper = new EventQueue();
    }

    @Override
    public final void onGestureChanged(SecondaryItem event) {
        // Takes the list offset and the side inset from the event, then relays out so the column
        // follows the new insets.
        DragEvent orgd = (DragEvent) event;
        this.scrollOffset = orgd.offset;
        Insets spec = orgd.currentSpec;
        this.dragOffset = LayoutMirroring.reversed ? spec.left : spec.right;
        updateSectionLayout();
    }

    /**
     * Returns 0 when damping is zero or when the bar is neither bouncing nor active; otherwise it
     * returns 2^(-4·p²/damping). For example, damping 1 and progress 0.5 give 2^-1 = 0.5, and
     * progress 0 always gives 1 before the sign flip for mirrored layouts and the scrollEase
     * factor while bouncing.
     */
    public final float bounceOffset(float progress) {
        float damping = this.bounceDamping;
        if (damping == 0f || (!this.isBouncing && !this.isActive)) {
            return 0f;
        }
        // Bell-shaped falloff around progress 0, narrowed as damping shrinks
        double pwr = -4 * progress * progress * (1.0 / (double) damping);
        float result = (float) Math.pow(2.0, pwr);
        if (LayoutMirroring.reversed) {
            result = -result;
        }
        if (this.isBouncing) {
            result *= this.scrollEase;
        }
        return result;
    }

    /**
     * Does nothing unless a drag is active. With animate it plays hideAnimator backwards; without
     * it, it zeros the press offset and damping and snaps the column to restingY at once.
     */
    public final void hideScrollbar(boolean animate) {
        if (!this.isActive) return;
        
        this.gestureState = 1;
        if (animate) {
            this.hideAnimator.reverse();
        } else {
            this.pressOffset = 0f;
            this.bounceDamping = 0f;
            this.currentY = this.restingY;
            updateBounds(true);
        }
        this.highlightedIndex = -1;
        this.currentSection = null;
        ((VisibilityController) visibilityHost).performClickFeedback(scrollbarView);
        this.handle.setCurrentSection(null);
        this.dragListener.setRefreshing(true);
        // Must be cleared before updateVisibility, because visibility is computed from isActive.
        this.isActive = false;
        updateVisibility();
        this.handler.post(new AutoScrollRunnable(this, 0));
    }

    @Override public final void onGestureStart() {}
    @Override public final void onGestureEnd() {}
    @Override public final void onLayoutChanged() { updateSectionLayout(); }
    @Override public final void onFlingStart() {}

    /**
     * While active, the column moves only when the target leaves it: above the column, the top
     * follows the target clamped to minScrollY; below it, the bottom follows the target clamped to
     * maxScrollY. For example, with scrollEase 0.5, targetY 100, minScrollY 150 and restingY 300,
     * the clamped value is 150 and currentY becomes 75 + 150 = 225.
     */
    public final void updateScrollPosition(boolean highlight) {
        if (this.isActive) {
            if (this.targetY < this.currentY) {
                float clamped = this.targetY;
                if (this.targetY < this.minScrollY) clamped = this.minScrollY;
                this.currentY = clamped * this.scrollEase + ((1f - this.scrollEase) * this.restingY);
                updateBounds(highlight);
            } else if (this.targetY > this.currentY + this.handleHeight) {
                float clamped = this.targetY;
                if (this.targetY > this.maxScrollY) clamped = this.maxScrollY;
                this.currentY = (clamped - this.handleHeight) * this.scrollEase + ((1f - this.scrollEase) * this.restingY);
                updateBounds(highlight);
            }
        } else {
            // When inactive, each call moves currentY part of the way toward restingY; currentY
            // 400, ease 0.5 and resting 300 give 350.
            this.currentY = this.currentY * this.scrollEase + ((1f - this.scrollEase) * this.restingY);
            updateBounds(highlight);
        }
    }

    /**
     * With no current section it only resets gestureState and returns, so the auto-scroll task is
     * not posted in that case.
     */
    public final void scrollListToSection() {
        ScrollSection section = this.currentSection;
        if (section == null) {
            this.gestureState = 1;
            return;
        }
        
        if (this.isActive) {
            ScrollbarController controller = this.scrollController;
            OnboardingState state = controller.state;
            RecyclerScrollHost recycler = this.dragListener;
            boolean refresh = true;
            
            // Index -1 asks the state to commit a pending screen and hides the controller if that
            // fails, without scrolling the list.
            if (section.index == -1) {
                if (!state.commitPendingScreen()) {
                    controller.hide();
                }
            } else {
                // refresh stays true only when a section is required and replaceScreen succeeds.
                if (controller.requiresSection) {
                    SectionItem trick = state.transitionHost;
                    if (!state.replaceScreen(trick == null ? null : trick)) {
                        refresh = false;
                    }
                } else {
                    refresh = false;
                }
                
                int dx = this.scrollOffset;
                androidx.recyclerview.widget.RecyclerView.LayoutManager lm = recycler.recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
                
                // Scrolling only happens with a LinearLayoutManager; other layout managers leave
                // the list where it is.
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(section.index, dx);
                }
                
                AbstractSessionNode node = controller.owner;
                if (node != null) {
                    List items = node.getItemList();
                    if (items != null) {
                        Iterator iterator = items.iterator();
                        // Marks as selected exactly the decorator whose key equals the section key
                        // and clears all others.
                        while (iterator.hasNext()) {
                            SectionDecorator task = (SectionDecorator) iterator.next();
                            task.setSelected(ObjectUtils.equals(task.getKey(), section.key));
                        }
                    }
                }
                
                AbstractSessionNode launcher = state.currentScreen;
                // Requires state.currentScreen to be non-null, since its item count sets the range
                // of the change notification.
                AbstractSessionNode creator = launcher != null ? launcher : null;
                int size = creator.getItemList().size();
                state.listCallback.onChanged(0, size, null);
            }
            recycler.setRefreshing(refresh);
        }
        // Posted even when the bar is not active, as long as a section is set.
        this.handler.postDelayed(this.autoScrollTask, 64L);
    }

    public final void updateSectionLayout() {
        // With no sections, observers get a null marker and the view is redrawn without
        // recomputing any layout.
        if (this.sections.isEmpty()) {
            MutableState liveData = this.markerData;
            if (liveData.hasObservers()) liveData.setValue(null);
            this.scrollbarView.invalidate();
            return;
        }
        
        DragEvent orgd = (DragEvent) this.gestureSource;
        Insets spec = orgd.currentSpec;
        int padding = spec.top;
        this.minScrollY = padding;
        float maxY = orgd.screenHeight - spec.bottom;
        // Clamped so a bottom inset larger than the space left over cannot produce an inverted
        // range.
        if (maxY < padding) maxY = padding;
        this.maxScrollY = maxY;
        
        Resources res = this.resources;
        float deadzone = res.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
        // The gesture area leaves a horizontal deadzone on both sides and extends from the target
        // spec's bottom inset line downward without limit.
        this.gestureBounds = new RectF(deadzone, orgd.screenHeight - orgd.targetSpec.bottom, this.viewWidth - deadzone, Float.MAX_VALUE);
        
        int count = this.sections.size();
        float sectionSize = res.getDimension(R.dimen.scrollbar_max_section_size) * count;
        // The spread is cut to an int before clamping. For example, a section size of 40 with 10
        // sections asks for 400, and a spread of 1000 clamps that to the range 500..1000, giving
        // 500.
        int spread = (int) (this.maxScrollY - this.minScrollY);
        float maxHeight = CoroutineLauncher3.clamp(FloatRounding.round(sectionSize), spread / 2, spread);
        this.handleHeight = maxHeight;
        
        // Fall back to the smaller text size when the labels would not fit
        float textSZ = maxHeight >= (this.textSize * count) * this.textScale ? this.textSize : this.fallbackTextSize;
        Paint paint = this.textPaint;
        float currentSize = paint.getTextSize();
        float targetSize = textSZ * this.textScale;
        
        TextWidthCache cache = this.textWidthCache;
        if (targetSize != currentSize) {
            paint.setTextSize(targetSize);
            cache.widths.clear();
            cache.maxWidth = 0f;
            this.textLineHeight = (1.2f * textSZ) * this.textScale;
        }
        
        // Widths are measured only for TextSectionKey sections, and maxWidth tracks the widest;
        // the cache is refilled only after a size change has cleared it.
        if (cache.widths.isEmpty() && count > 0) {
            List list = this.sections;
            java.util.Map widths = cache.widths;
            if (widths.isEmpty() && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SectionKey key = ((ScrollSection) it.next()).key;
                    if (key instanceof TextSectionKey) {
                        String text = ((TextSectionKey) key).text;
                        float width = paint.measureText(text);
                        widths.put(key, width);
                        cache.maxWidth = Math.max(cache.maxWidth, width);
                    }
                }
            }
        }
        
        // The preferred top is the list offset times 1.1 below minScrollY, and safeY is the lower
        // of the recommended bottom padding line and maxScrollY.
        float topY = (orgd.offset * 1.1f) + this.minScrollY;
        float bottomPadding = DialogMessageFactory.getDimension(this.context, R.dimen.scrollbar_recommended_bottom_padding);
        float safeY = orgd.screenHeight - bottomPadding;
        if (safeY > this.maxScrollY) safeY = this.maxScrollY;
        
        // If the column would pass safeY, it ends at safeY when more space lies above it than
        // below, and is otherwise centred in the whole range. Otherwise it is centred between the
        // preferred top and safeY; for example, top 100, safeY 1800 and height 500 give (100 +
        // 1800 − 500) / 2 = 700.
        if (topY + this.handleHeight > safeY) {
            float safeY2 = safeY - this.handleHeight;
            if (safeY2 < this.minScrollY) safeY2 = this.minScrollY;
            if ((safeY2 - this.minScrollY) > (this.maxScrollY - (safeY2 + this.handleHeight))) {
                topY = safeY2;
            } else {
                topY = (this.minScrollY + this.maxScrollY - this.handleHeight) / 2;
            }
        } else {
            topY = ((topY + safeY) - this.handleHeight) / 2;
        }
        
        this.restingY = topY;
        // An active drag keeps its own currentY, so relayout does not make the column jump under
        // the pointer.
        if (!this.isActive) {
            this.currentY = topY;
        }
        
        updateBounds(true);
        MutableState liveData = this.markerData;
        if (liveData.hasObservers()) {
            Rect rect = new Rect();
            // The marker pairs the rounded-out resting column rectangle with a copy shifted to x =
            // 0 at the same top.
            new RectF(this.handleX, this.restingY, this.viewWidth, this.restingY + this.handleHeight).roundOut(rect);
            Rect r2 = new Rect(rect);
            r2.offsetTo(0, rect.top);
            liveData.setValue(new SectionMarker(r2, rect));
        }
    }

    /**
     * Requires at least one section, because the step divides the column height by the section
     * count.
     */
    public final void updateHandlePosition() {
        float left;
        if (LayoutMirroring.reversed) {
            RectF bounds = this.sectionBounds;
            // In a mirrored layout the handle sits right of the column centre by pressOffset plus
            // margin; otherwise its right edge sits the same distance left of centre.
            left = this.handleX + (bounds.width() / 2f) + this.pressOffset + this.handleMargin;
        } else {
            RectF bounds = this.sectionBounds;
            left = this.handleX + (bounds.width() / 2f) - this.pressOffset - this.handleMargin - this.handleDiameter;
        }
        
        View handleView = this.handle;
        handleView.setX(left);
        
        float step = this.sectionBounds.height() / this.sections.size();
        float yPos = this.sectionBounds.top + step * (this.highlightedIndex + 0.5f);
        
        // Within half a section the handle snaps towards the section centre along a cubic curve
        float dist = (this.targetY - yPos) / step;
        float newY;
        if (dist > 0.5f || dist < -0.5f) {
            newY = this.targetY;
        } else {
            newY = yPos + ((float) Math.pow(dist * 2f, 3) / 2f) * step;
        }
        // The radius is subtracted so the handle's centre, not its top, lands on newY.
        handleView.setY(newY - this.handleRadius);
        handleView.invalidate();
    }

    /**
     * Non-empty sections give a column scrollbarWidth wide, placed dragOffset from the left edge
     * in mirrored layouts or from the right edge otherwise, running from currentY down by
     * handleHeight.
     */
    public final void updateBounds(boolean invalidate) {
        if (!this.sections.isEmpty()) {
            float left;
            float right;
            if (LayoutMirroring.reversed) {
                left = this.dragOffset;
                right = this.dragOffset + this.scrollbarWidth;
            } else {
                left = (this.viewWidth - this.dragOffset) - this.scrollbarWidth;
                right = this.viewWidth - this.dragOffset;
            }
            this.sectionBounds = new RectF(left, this.currentY, right, this.currentY + this.handleHeight);
            this.sectionHeight = this.sectionBounds.height() / this.sections.size();
            
            Paint paint = this.textPaint;
            float fontHeight = paint.descent() - paint.ascent();
            // These offsets centre, within one section cell, the font's ascent-to-descent height
            // and a square with sides of textLineHeight.
            this.textBaselineOffset = (this.sectionHeight - fontHeight) / 2f;
            this.textOffsetY = (this.sectionHeight - this.textLineHeight) / 2f;
            this.textOffsetX = (this.scrollbarWidth - this.textLineHeight) / 2f;
            this.handleX = this.sectionBounds.left;
        }
        
        // The redraw request does not depend on having sections, so an empty scrollbar still
        // repaints.
        if (invalidate) {
            this.scrollbarView.invalidate();
        }
    }

    public final void updateVisibility() {
        // Shown only while active or forced, and never when there are no sections.
        boolean visible = (this.isActive || this.forceVisible) && !this.sections.isEmpty();
        Boolean last = this.lastVisible;
        // Because lastVisible starts as null, the first call always runs an animation; after that,
        // only an actual change does.
        if (last == null || !last.equals(visible)) {
            this.lastVisible = visible;
            ValueAnimator anim = this.showAnimator;
            if (visible) {
                // reverse() turns a running animation around from its current fraction rather than
                // restarting it from 0.
                if (anim.isRunning()) {
                    anim.reverse();
                } else {
                    anim.start();
                }
            } else {
                anim.reverse();
            }
        }
    }
}
