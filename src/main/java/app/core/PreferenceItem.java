/*
 * createView inflates the shared row layout, keeps the preferences and the row, wires clicks to
 * performClick and calls bind; after fields change, notifyChanged rebinds that same row. bind
 * takes title, summary and icon from direct values first, then from resource ids, and uses GONE
 * for empty parts and hidden items. The item keeps only the last row it created.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * One row of a settings page: a keyed item with a title, an optional summary and icon, and a
 * click listener. Text set directly wins over the resource ids. Subclasses add a widget bound to
 * the stored value of their key.
 */
public class PreferenceItem {
    public final String key;
    /**
     * Zero means no resource; with no direct text either, bind leaves the field empty.
     */
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    public CharSequence titleText;
    public CharSequence summaryText;
    public Drawable icon;
    public ActionListener onClick;
    /**
     * False hides the whole row with GONE, so it takes no space.
     */
    public boolean visible = true;
    /** The preferences the shown row reads and writes; set when the row is created. */
    public SharedPreferences preferences;
    /** The row showing this item, or null while it is not on screen. */
    public View view;

    public PreferenceItem(String key) {
        this.key = key;
    }

    /**
     * Inflates and binds the row of this item; a click on it runs performClick.
     */
    public View createView(ViewGroup parent, SharedPreferences preferences) {
        this.preferences = preferences;
        // Inflated with attachToRoot false; the caller adds the returned row to the parent.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_item, parent, false);
        this.view = row;
        row.setOnClickListener(this::performClick);
        bind(row);
        return row;
    }

    /**
     * Shows the changed fields in the row; does nothing while the item is off screen.
     */
    public final void notifyChanged() {
        View row = this.view;
        if (row != null) {
            bind(row);
        }
    }

    public void bind(View row) {
        Context context = row.getContext();
        // titleText wins over titleRes; with neither, the title is set to null and shows empty.
        CharSequence title = this.titleText != null ? this.titleText : this.titleRes != 0 ? context.getText(this.titleRes) : null;
        ((TextView) row.findViewById(R.id.preference_title)).setText(title);

        CharSequence summary = this.summaryText != null ? this.summaryText : this.summaryRes != 0 ? context.getText(this.summaryRes) : null;
        TextView summaryView = (TextView) row.findViewById(R.id.preference_summary);
        summaryView.setText(summary);
        // An empty summary string hides the view just as null does.
        summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);

        Drawable drawable = this.icon != null ? this.icon : this.iconRes != 0 ? context.getDrawable(this.iconRes) : null;
        ImageView iconView = (ImageView) row.findViewById(R.id.preference_icon);
        iconView.setImageDrawable(drawable);
        // A missing icon gives up its space with GONE rather than INVISIBLE.
        iconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);

        row.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the click to the listener; returns whether it consumed the click.
     */
    public boolean performClick(View row) {
        ActionListener listener = this.onClick;
        // With no listener, the click is not consumed.
        return listener != null && listener.onAction(new ItemEvent(row));
    }
}
