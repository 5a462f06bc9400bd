/*
 * Parses the descriptor's uri string into an Android Uri.
 */
package app.core;

import android.net.Uri;

// Turns a source descriptor into its Uri.
public final class DescriptorConverter {
    public static Uri convert(SourceDescriptor descriptor) {
        return Uri.parse(descriptor.uri);
    }
}
