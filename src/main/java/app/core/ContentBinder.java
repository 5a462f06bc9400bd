/*
 * A Function2 whose kind selects a binding, and only kind 5 is handled. For kind 5 the field first
 * holds the survey responses and third holds the PackActionHandler that receives the typed answer.
 * The binding fills the "Other" text field from earlier responses and reports each edit back.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

// Switch-lambda of sheet content and rows; kind 5 binds the "Other" text input of a survey choice question.
public final class ContentBinder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ContentBinder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        // Any kind other than 5 fails at once instead of binding nothing.
        if (kind != 5) throw new IllegalStateException("Unhandled content kind " + kind);
        EditText editText = ((View) view).findViewById(R.id.text_input_edit_text);
        // Every OTHER response that has text overwrites the field, so the last one in iteration
        // order wins.
        for (Object response : (java.util.Collection) first) {
            if (((ResponseItem) response).type == SurveyResponseType.OTHER && ((ResponseItem) response).text != null) {
                editText.setText(((ResponseItem) response).text);
            }
        }
        PackActionHandler callback = (PackActionHandler) third;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the handler's value with a new OTHER response holding the
                // full current text, so clearing the field leaves a response with empty text.
                callback.value = new ResponseItem(SurveyResponseType.OTHER, s.toString());
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
