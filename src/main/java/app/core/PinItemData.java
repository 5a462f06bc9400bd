/*
 * Groups the request's ShortcutInfo with the two providers; all are final, set at construction and
 * not checked for null.
 */
package app.core;

import android.content.pm.ShortcutInfo;

/** A shortcut an app asks to pin, with the providers its preview is built with. */
public final class PinItemData {
    public final AppsProvider apps;
    public final ModelType24 model;
    public final ShortcutInfo info;

    public PinItemData(AppsProvider apps, ModelType24 model, ShortcutInfo info) {
        this.apps = apps;
        this.model = model;
        this.info = info;
    }
}
