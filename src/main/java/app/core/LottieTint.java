/*
 * Resolves the colour attribute against the view's own context, so a themed context gives its
 * theme's colour. It then passes that colour with the match-all key path to
 * CoroutineLauncher3.setColor.
 */
package app.core;

import com.airbnb.lottie.LottieAnimationView;

import dralalio.launcher.R;

/**
 * Tints every layer of a Lottie animation with the theme's foreground colour, so animations
 * follow the light or dark theme.
 */
public final class LottieTint {
    public static void apply(LottieAnimationView view) {
        int color = ColorResolver.resolveAttr(view.getContext(), R.attr.onBackgroundColor, null, 6);
        CoroutineLauncher3.setColor(view, "**", color);
    }
}
