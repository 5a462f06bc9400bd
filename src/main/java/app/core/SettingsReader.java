/*
 * read copies the defaults, queries spec.uri for spec.columns, and lays the first row's non-null
 * values over the copy by column name. The cursor is closed in every case.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

// Reads the first row of a settings provider; missing columns take the view model's defaults.
public final class SettingsReader {
    private SettingsReader() {
    }

    public static SettingsResult read(Context context, SettingsSpec spec, BasicSettingsViewModel viewModel) {
        // The defaults are copied, so the entries put below never change the view model's own map.
        Map<String, String> values = new HashMap<>(viewModel.defaults);
        Cursor cursor = context.getContentResolver().query(spec.uri, spec.columns, null, null, null);
        // A null cursor or an empty result leaves only the defaults.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // A null cell keeps its default instead of erasing it. For example,
                        // defaults {a=1} and a row with a=null and b=2 give {a=1, b=2}.
                        if (!cursor.isNull(i)) values.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return new SettingsResult(values);
    }
}
