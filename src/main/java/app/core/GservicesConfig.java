/*
 * Holds two content-provider URIs and two case-insensitive patterns (flag 2) that match whole
 * common spellings of true and false.
 */
package app.core;

import android.net.Uri;

import java.util.regex.Pattern;

public abstract class GservicesConfig {
    public static final Uri GSERVICES_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri GSERVICES_PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", 2);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", 2);
}
