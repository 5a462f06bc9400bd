package ninja.sesame.lib.bridge.v1;

/**
 * Stand-in for the shortcut type of the Sesame bridge library (outside code that no registry
 * serves). It holds the values the launcher reads: the owning package, the plain label, the
 * kind ("suggestion", "appComponent", ...) and the actions, first one being the default.
 */
public class SesameShortcut {
    public final String packageName;
    public final String plainLabel;
    public final String type;
    public final ShortcutAction[] actions;

    public SesameShortcut(String packageName, String plainLabel, String type, ShortcutAction[] actions) {
        this.packageName = packageName;
        this.plainLabel = plainLabel;
        this.type = type;
        this.actions = actions;
    }
}
