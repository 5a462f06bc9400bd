/*
 * Handles a settings entry according to kind and logs an analytics event named for the branch
 * taken.
 */
package app.core;

/** Community settings entry: kind 0 shows the invite sheet for the current pro status, other kinds open the Twitter page. */
public final class TwitterClickListener implements ActionListener {
    public final ActionHost owner;
    public final int kind;

    public TwitterClickListener(ActionHost owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onAction(ItemEvent event) {
        if (kind == 0) {
            InviteAcceptor reward = owner.reward;
            // Launches on the reward's scope with no extra context. The lambda suspends in
            // refreshProStatus, so the click returns without waiting for the refresh to finish.
            CoroutineBuilders.launch(reward.getScope(), null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object>) (scope, cont) -> reward.refreshProStatus(cont), 3);
            AnalyticsEvents.logEvent(owner.analytics, "pref_invite");
        } else {
            ToastUtils.openUrl(owner.context, "https://twitter.vendor.example");
            AnalyticsEvents.logEvent(owner.analytics, "pref_twitter");
        }
        // Returns false in both branches.
        return false;
    }
}
