/*
 * Plain EditText subclass; its two-argument constructor is the one layout inflation calls for
 * views declared in XML.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text field of the home screen's search bar. */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
