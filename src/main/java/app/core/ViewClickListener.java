/*
 * Click listener that dispatches on caseId; only case 4 does anything, filling the target EditText
 * with arg.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

/** Told when a view is clicked; caseId picks the action on the captured target. */
public class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseId;
    public final Object arg;

    public ViewClickListener(Object target, int caseId, Object arg) {
        this.target = target;
        this.caseId = caseId;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        if (caseId == 4) {
            // The end icon fills the field with the suggested text.
            EditText editText = (EditText) target;
            // When caseId is 4, target must be an EditText and arg a String, or these casts throw
            // ClassCastException.
            editText.setText((String) arg);
            // Puts the cursor after the inserted text; for example, arg "hello" leaves the
            // selection at 5.
            editText.setSelection(editText.length());
        }
    }
}
