/*
 * Static wrappers that parse a comma-separated list of language tags into a LocaleList and apply
 * it as a TextView's text locales.
 */
package app.core;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleHelper {
    public static LocaleList parseLocales(String tags) {
        return LocaleList.forLanguageTags(tags);
    }

    public static void setLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }
}
