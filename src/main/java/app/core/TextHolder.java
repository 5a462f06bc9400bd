/*
 * Plain view holder in which every field is public, mutable and null until it is assigned.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/** Holds the views of a notification row: title, text, expanded text, sub text, icon and picture. */
public class TextHolder {
    public TextView titleView;
    public TextView textView;
    public TextView expandedTextView;
    public TextView subTextView;
    public ImageView iconView;
    public ImageView pictureView;
}
