/*
 * Groups the collaborators that package changes are sent to. The four given at construction are
 * fixed, while dependencies is the only field that can be set later and stays null until then.
 */
package app.core;

/**
 * The dispatchers a {@link LauncherAppsWrapper} routes package changes to: the change
 * dispatcher and the removal, settings and private space dependencies.
 */
public final class DispatcherHolder2 {
    public final Object changeDispatcher;
    public final Object removalDeps;
    public final Object settingsDeps;
    public final Object privateSpaceDeps;
    public Object dependencies;

    public DispatcherHolder2(Object changeDispatcher, Object removalDeps, Object settingsDeps, Object privateSpaceDeps) {
        this.changeDispatcher = changeDispatcher;
        this.removalDeps = removalDeps;
        this.settingsDeps = settingsDeps;
        this.privateSpaceDeps = privateSpaceDeps;
    }
}
