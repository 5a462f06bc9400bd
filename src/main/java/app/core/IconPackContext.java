/*
 * Immutable LauncherContext whose getters return the pack name and flag given to the constructor;
 * getIconPack hands the String back typed as Object.
 */
package app.core;

/** The icon pack a themed icon is drawn from, as named in the theme setting. */
public final class IconPackContext implements LauncherContext {
    public final String iconPack;
    /** Whether the secondary and fallback icons get their own renderers. */
    public final boolean useVariantRenderers;

    public IconPackContext(String iconPack, boolean useVariantRenderers) {
        this.iconPack = iconPack;
        this.useVariantRenderers = useVariantRenderers;
    }

    @Override
    public boolean getUseVariantRenderers() {
        return useVariantRenderers;
    }

    @Override
    public Object getIconPack() {
        return iconPack;
    }
}
