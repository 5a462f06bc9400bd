package app.core;

/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class SettingBindings {

    private SettingBindings() {
    }

    static void bind(Registry registry) {
    }
}
