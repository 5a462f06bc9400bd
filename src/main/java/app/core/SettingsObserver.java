/*
 * Rebuilds settings whenever the watched content changes: each onChange reads a fresh
 * SettingsResult from the owner's context, spec and bridge and hands it to owner.load.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

// URI の変更を監視して設定を読み直す ContentObserver
public final class SettingsObserver extends ContentObserver {
    public final SettingsLoader owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(
        SettingsLoader owner,
        Handler   handler,
        ContentResolver resolver,
        Uri       uri
    ) {
        // The handler decides which thread onChange runs on.
        super(handler);
        this.owner = owner;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        SettingsLoader loader = owner;
        Context context = (Context) loader.context;
        SettingsSpec spec = (SettingsSpec) loader.spec;
        BasicSettingsViewModel viewModel = (BasicSettingsViewModel) loader.bridge;
        SettingsResult result = SettingsReader.read(
            context,
            spec,
            viewModel
        );
        loader.load(result);
    }

}
