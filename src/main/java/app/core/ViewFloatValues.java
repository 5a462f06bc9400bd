/*
 * Holds float arrays per View and name; getValue reads the first element.
 */
package app.core;

import android.view.View;

import java.util.HashMap;

public final class ViewFloatValues {
    public HashMap viewValues;

    public ViewFloatValues(int i) {
        viewValues = new HashMap();
    }

    public ViewFloatValues() {
        viewValues = new HashMap();
    }

    /**
     * Returns NaN when the view, the name or a non-empty array is missing. Test the result with
     * Float.isNaN, since NaN never equals itself.
     */
    public float getValue(View view, String str) {
        if (viewValues.containsKey(view)) {
            HashMap hashMap = (HashMap) viewValues.get(view);
            if (hashMap != null && hashMap.containsKey(str)) {
                float[] fArr = (float[]) hashMap.get(str);
                if (fArr != null && fArr.length > 0) {
                    return fArr[0];
                }
            }
        }
        return Float.NaN;
    }
}
