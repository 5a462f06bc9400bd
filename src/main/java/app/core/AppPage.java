/*
 * Settings entry that opens a page of another app, carrying a title, icon, theme, enabled state,
 * id and click action. create is the only way to build one: it resolves the title and drops the
 * options it does not use.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An edit entry that opens a page of another app. */
public final class AppPage extends AbstractRepository {
    public final int theme;
    public final long id;

    private AppPage(String title, int icon, int theme, boolean enabled, long id, Function0<Unit> onClick) {
        super(title, icon, enabled, onClick);
        this.theme = theme;
        this.id = id;
    }

    /** title wins over titleRes when given; the unnamed slots are unused options. */
    public static AppPage create(IconCustomizer customizer, int titleRes, String title, int a, int b, Object c, int icon,
                                 Object d, int theme, boolean enabled, Object e, long id, Function0<Unit> onClick, int mask) {
        // A null title falls back to the string resource resolved through the customizer's
        // context; any non-null title, even an empty one, is used as it is.
        String text = title != null ? title : customizer.getContext().getString(titleRes);
        return new AppPage(text, icon, theme, enabled, id, onClick);
    }
}
