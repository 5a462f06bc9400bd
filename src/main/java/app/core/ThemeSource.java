package app.core;

/** Source of the widget theme that clock views follow. */
public interface ThemeSource {
}
