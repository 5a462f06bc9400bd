/*
 * Carries five collaborators as one object, so a loader can take them in a single argument; the
 * constructor stores each reference as given, nulls included.
 */
package app.core;

import android.content.Context;

/** What the app info loader needs: home controller, badges, context, users and label rules. */
public final class LoaderDependencies {
    public final HomeController home;
    public final BadgeStore badges;
    /**
     * The Context is kept exactly as passed, so this holder keeps that context alive for as long
     * as the holder itself lives.
     */
    public final Context context;
    public final ErrorPolicy errorPolicy;
    public final Defaults defaults;

    public LoaderDependencies(HomeController home, BadgeStore badges, Context context, ErrorPolicy errorPolicy, Defaults defaults) {
        this.home = home;
        this.badges = badges;
        this.context = context;
        this.errorPolicy = errorPolicy;
        this.defaults = defaults;
    }
}
