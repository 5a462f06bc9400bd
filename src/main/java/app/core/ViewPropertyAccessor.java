/*
 * Reads, writes and compares one view property, chosen by variant. Variant 0 is the checked state,
 * variants 1 and 2 are text handled through two different helpers, and any other value is the
 * selected state. The constructor stores the key, value type, change type and minimum API level in
 * the base accessor fields.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends ViewAccessor {
    public final int variant;

    public ViewPropertyAccessor(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.variant = i4;
        this.key = i;
        this.valueType = cls;
        this.changeType = i2;
        this.minApiLevel = i3;
    }

    @Override // app.core.ViewAccessor
    public final Object get(android.view.View view) {
        switch (this.variant) {
            case 0:
                return ViewBindings.isChecked(view);
            case 1:
                return ViewBindings.getText(view);
            case 2:
                return TextBinder.getText(view);
            default:
                return ViewBindings.isSelected(view);
        }
    }

    @Override // app.core.ViewAccessor
    public final void set(android.view.View view, Object obj) {
        switch (this.variant) {
            case 0:
                // A value that is not a Boolean fails the cast with ClassCastException; null
                // passes the cast and reaches the helper as it is.
                ViewBindings.setChecked(view, (Boolean) obj);
                return;
            case 1:
                ViewBindings.setText(view, (CharSequence) obj);
                return;
            case 2:
                TextBinder.setText(view, (CharSequence) obj);
                return;
            default:
                ViewBindings.setSelected(view, (Boolean) obj);
                return;
        }
    }

    @Override // app.core.ViewAccessor
    public final boolean valuesDiffer(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                boolean z = false;
                // Null counts as false, so null and false do not differ, while null and true do.
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                if (bool2 != null) {
                    z = bool2.booleanValue();
                }
                return booleanValue != z;
            case 1:
                // TextUtils.equals compares content, so two different CharSequence objects with
                // the same characters count as equal, and two nulls do as well.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                boolean z2 = false;
                boolean booleanValue2 = bool3 != null ? bool3.booleanValue() : false;
                if (bool4 != null) {
                    z2 = bool4.booleanValue();
                }
                return booleanValue2 != z2;
        }
    }
}
