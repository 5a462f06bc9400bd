/*
 * Static setup fixes FIRST_INDEX at 0 and constructs the en-XA and ar-XB locales.
 */
package app.core;

import java.util.Locale;

public abstract class PseudoLocales {
    public static final int FIRST_INDEX;

    static {
        FIRST_INDEX = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
