package app.core;

import android.content.Context;

import dralalio.launcher.core.LauncherApplication;

public final class MemoryManagerImpl implements Dispatcher {
    public final MemoryCache memoryCache = new MemoryCache();

    public MemoryManagerImpl(Context context) {
        if (context instanceof LauncherApplication) {
            LauncherApplication application = (LauncherApplication) context;
            application.memoryManager = this;
        } else {
            CoroutineBuilders.fail(new IllegalArgumentException(new StringBuilder("Context ").append(context).append(" is not LauncherApplication - can't do memory management").toString()));

        }
    }


}
