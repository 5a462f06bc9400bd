package app.core;

/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class DataBindings {

    private DataBindings() {
    }

    static void bind(Registry registry) {
    }
}
