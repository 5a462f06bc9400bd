/*
 * Settings click handler whose branch is fixed by the kind number at construction. Kind 9 opens a
 * web page, and every other kind opens the wallpaper collection screen. Both branches log an
 * analytics event named for the item.
 */
package app.core;

import android.content.Intent;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Click listener of two settings items, chosen by kind: 9 opens the translations page, 21 opens
 * the wallpaper collection. The click is logged and never reported as consumed.
 */
public final class Clock2 implements ActionListener {
    public final int kind;
    public final SettingsSectionBase screen;

    public Clock2(int kind, SettingsSectionBase screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onAction(ItemEvent event) {
        // Only 9 is tested, so any other kind, not just 21, takes the wallpaper branch.
        if (kind == 9) {
            ToastUtils.openUrl(screen.context, "https://help.vendor.example/article/translations");
            AnalyticsEvents.logEvent(screen.analytics, "pref_translations");
        } else {
            IntentLauncher.startIntent(new Intent(screen.context, WallpaperCollectionActivity.class), screen.context, event.target);
            AnalyticsEvents.logEvent(screen.analytics, "pref_wallpapers");
        }
        return false;
    }
}
