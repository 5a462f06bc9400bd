/*
 * Without an attachment, SENDTO with a bare mailto URI limits the chooser to mail apps. With one,
 * SEND typed as RFC 822 mail carries the stream and grants read access on the URI to the app the
 * user picks.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Writes mails from the launcher: opens the user's mail app with the subject and body filled in,
 * and an optional attachment. The user picks the app and the recipient.
 */
public final class AlertDialogs {

    public final void composeEmail(Context context, String subject, String body, Uri attachment) {
        Intent intent;
        if (attachment == null) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // A null title gives the chooser its default title.
        IntentLauncher.launch(Intent.createChooser(intent, null), context, null);
    }
}
