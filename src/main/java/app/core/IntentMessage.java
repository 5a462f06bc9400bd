/*
 * Carries one intent together with its own completion holder, created with the message, so each
 * delivery has a separate result to complete.
 */
package app.core;

import android.content.Intent;

/**
 * An intent delivered to the bound messaging service, with the result completed once it has been
 * handled.
 */
public final class IntentMessage {
    public final Intent intent;
    public final ResultHolder2 completion = new ResultHolder2();

    public IntentMessage(Intent intent) {
        this.intent = intent;
    }
}
