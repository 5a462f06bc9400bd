/*
 * Wraps an input connection so that rich content commits reach a callback first. Only when the
 * callback declines does the wrapped connection handle the commit.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final IconSizeCallback callback;

    public ContentInputConnection(InputConnection inputConnection, IconSizeCallback callback) {
        // Passing false makes the wrapper non-mutable, so its target is fixed at construction.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // Below API 25, or when the info is null, the callback gets null but is still asked first.
        androidx.core.view.inputmethod.InputContentInfoCompat payload = Build.VERSION.SDK_INT < 25
                ? null
                : inputContentInfo == null ? null
                : androidx.core.view.inputmethod.InputContentInfoCompat.wrap(inputContentInfo);
        // A true return means the callback consumed the content, and the wrapped connection is
        // skipped.
        if (this.callback.commitInputContent(payload, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
