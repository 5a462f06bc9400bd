/*
 * Declares one predicate over an android.net.Uri that answers true when the address is acceptable.
 */
package app.core;

import android.net.Uri;

/** Says whether an entered address is acceptable. */
public interface UriValidator {
    boolean apply(Uri uri);
}
