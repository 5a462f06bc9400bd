/*
 * Abstract base that wraps one untyped target object and chooses how to read it by casting. Most
 * accessors treat target as a TargetHolder and pull out its queue, builder, context, handler or
 * other parts, passing some through TargetHolder null checks. getValues, isEmpty and the kind 1
 * branch of toString treat it as a List, and isEffectivelyVisible treats it as a VisibilityHolder.
 * The kind code set by a constructor only steers toString here. Callers must therefore match each
 * accessor to the target's real type or get a ClassCastException. Subclasses supply the raw memory
 * access, bounds and lifecycle operations.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class ViewStateBase implements StateApi, HostContext {
  /**
   * Untyped payload whose valid cast depends on how the instance was built; the kind-only
   * constructor leaves it null.
   */
  public Object target;
  /**
   * Fixed at construction and read only by toString in this class.
   */
  public final int kind;

  /**
   * Default form pairs kind 2 with a fresh DefaultStore.
   */
  public ViewStateBase() {
    this.kind = 2;
    this.target = new DefaultStore();
  }

  public ViewStateBase(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Leaves target null, so every accessor that dereferences it throws until a subclass assigns
   * one.
   */
  public ViewStateBase(int kind) {
    this.kind = kind;
  }

  /**
   * Holder-backed instances always get kind 7.
   */
  public ViewStateBase(TargetHolder target) {
    this.kind = 7;
    Preconditions.checkNotNull(target);
    this.target = target;
  }

  public WallpaperPresenter identity(WallpaperPresenter presenter) {
    return presenter;
  }

  /**
   * Drains the holder's event queue after the same TargetHolder check that getQueue applies.
   */
  public void flush() {
    EventQueue view = ((TargetHolder) target).queue;
    TargetHolder.checkNotNull(view);
    view.drain();
  }

  public abstract int getOffset();

  public abstract double getDouble(long offset, Object base);

  public abstract float getFloat(long offset, Object base);

  public abstract int getCount();

  public abstract void clear();

  @Override
  public BoundedMap getEventHandler() {
    return ((TargetHolder) target).eventHandler;
  }

  @Override
  public EventQueue getQueue() {
    EventQueue queue = ((TargetHolder) target).queue;
    TargetHolder.checkNotNull(queue);
    return queue;
  }

  @Override
  public Context getContext() {
    return ((TargetHolder) target).context;
  }

  @Override
  public List getValues() {
    // Unchecked cast, so a holder-backed target throws ClassCastException here.
    return (List) target;
  }

  @Override
  public Builder getBuilder() {
    Builder constructorInstance = ((TargetHolder) target).builder;
    TargetHolder.checkNotNull(constructorInstance);
    return constructorInstance;
  }

  @Override
  public ServiceDelegate getDelegate() {
    return ((TargetHolder) target).delegate;
  }

  public abstract LauncherHost bindViews(final LauncherHost launcherHost, final List listIn);

  @Override
  public boolean isEmpty() {
    List fragments = (List) target;
    // A list holding only one constant KeyFrame counts as empty, as does a list with no elements.
    return (fragments.isEmpty() || ((fragments.size() == 1) && ((KeyFrame) fragments.get(0)).isConstant()));
  }

  public Handler getHandle() {
    Handler handler = ((TargetHolder) target).handle;
    TargetHolder.checkNotNullValue(handler);
    return handler;
  }

  public ServiceComponent getComponent() {
    ServiceComponent component = ((TargetHolder) target).component;
    TargetHolder.checkNotNullValue(component);
    return component;
  }

  public abstract void attachTo(final Attachment message);

  @Override
  public String toString() {
    // Only kind 1 gets a custom form: a non-empty list prints as values=[a, b], and an empty one
    // as an empty string. Every other kind falls back to Object.toString.
    switch (kind) {
      case 1: {
        StringBuilder builder = new StringBuilder();
        List list = (List) target;
        if (!list.isEmpty()) {
          builder.append("values=");
          builder.append(Arrays.toString(list.toArray()));
        }
        return builder.toString();
      }
      default: {
        return super.toString();
      }
    }
  }

  public abstract Rect computeBounds(ViewStateBase materialProgressDrawable, Rect abstractAlertDialogFragment);

  public abstract void putBoolean(Object base, long offset, boolean value);

  public abstract boolean getBoolean(long offset, Object base);

  public abstract void putByte(Object base, long offset, byte value);

  public abstract void putDouble(Object base, long offset, double value);

  public abstract void putFloat(Object base, long offset, float value);

  public abstract void release();

  public abstract Rect getBounds(int index, Rect rect);

  public boolean isEffectivelyVisible() {
    // Assumes target is a VisibilityHolder whose host may hold a null view, which maps to state 0.
    VisibilityHolder holder = (VisibilityHolder) this.target;
    final View view = holder.host.view;
    // state codes: 0 = no view, 2 = visible, 3 = gone, 4 = invisible (or fully transparent)
    int currentState;
    if (view != null) {
      boolean fromAlpha = (view.getAlpha() != 0.0f);
      int fromVisibility = view.getVisibility();
      // A view that is VISIBLE (0) but has alpha 0 is treated as invisible, code 4, before the
      // visibility switch is consulted.
      if (!fromAlpha && (fromVisibility == 0)) {
        currentState = 4;
      } else {
        switch (view.getVisibility()) {
          case 0: {
            currentState = 2;
            break;
          }
          case 4: {
            currentState = 4;
            break;
          }
          case 8: {
            currentState = 3;
            break;
          }
          default: {
            // Only the platform's VISIBLE, INVISIBLE and GONE values (0, 4, 8) are mapped;
            // anything else is rejected.
            throw new IllegalArgumentException(ViewUtils.appendInt("Unknown visibility ", view.getVisibility()));
          }
        }
      }
    } else {
      currentState = 0;
    }
    int state = holder.targetState;
    // Matches when the codes are equal, or when neither is 2, so every non-visible state counts as
    // one: a GONE view (3) against target 4 returns true, while a visible view (2) against target
    // 3 returns false.
    return (currentState == state) || ((currentState != 2) && (state != 2));
  }

  public abstract String getName();
}
