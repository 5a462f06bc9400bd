/*
 * Every inflated view goes through the activity's AppCompat delegate. The four-argument callback
 * does the work, and the three-argument one forwards to it with a null parent.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The view factory the launcher's activities install on their layout inflater before AppCompat
 * can install its own. It creates views through the activity's AppCompat delegate, so layouts
 * still get AppCompat's widgets; a null result lets the inflater create the view itself.
 */
public final class LayoutFactory implements LayoutInflater.Factory2 {
    public static final LayoutFactoryCompanion Companion = new LayoutFactoryCompanion();

    public final AppCompatActivity activity;

    public LayoutFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // getDelegate is called on every inflation rather than cached, so the factory always uses
        // the activity's current delegate.
        return this.activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
