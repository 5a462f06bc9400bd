/*
 * Base holder tied to a launcher activity. The constructor casts the given context to
 * BaseLauncherActivity, derives two child coroutine scopes from that activity's lifecycle scope,
 * takes the repository, item and accessibility delegate from the saved state, and subscribes
 * itself to the item's event bus. scheduleRefresh reverses the subscription, cancels only the
 * secondary scope, and starts a retry task on the primary scope, so primary work outlives that
 * call.
 */
package app.core;

public abstract class ActivityHolder implements GestureCallback {

  public final ActivityContext activity;
  public final PopupBase popup;
  public final BaseLauncherActivity registry;
  public final BaseLauncherActivity hostActivity;
  public final SortScope primaryScope;
  /** The scope bound views launch their work on: the primary one. */
  public final SortScope scope;
  public final SortScope secondaryScope;
  public final AppRepository host;
  public final SecondaryItem root;
  public final AccessibilityDelegate2 callbacks;

  public ActivityHolder(ActivityContext activity, PopupBase popup, SavedState state) {
    this.activity = activity;
    this.popup = popup;
    // Throws ClassCastException if the context is not a BaseLauncherActivity; registry and
    // hostActivity both end up as this same object.
    BaseLauncherActivity homeLauncher = ((BaseLauncherActivity)this.activity);
    this.primaryScope =
      ChildScopes.of(
        LifecycleScopes.of(homeLauncher)
      );
    // A separate child scope, so cancelling it in scheduleRefresh leaves primaryScope's jobs
    // running.
    this.secondaryScope =
        ChildScopes.of(
          LifecycleScopes.of(homeLauncher)
      );
    this.scope = this.primaryScope;
    this.registry = homeLauncher;
    this.hostActivity = homeLauncher;
    this.host = state.appRepository;
    this.root = state.secondaryItem;
    this.callbacks = state.accessibilityDelegate;
    ((DragEvent) this.root).eventBus.register(this);
  }

  @Override
  public void onChanged(SecondaryItem secondaryItem) {
  }

  public final void launchUpdate() {
    SaveSession.launch(
        this.host, this.popup, false, null, 4
    );
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  public void scheduleRefresh() {
    ((DragEvent)this.root).eventBus.unregister(this);
    kotlinx.coroutines.CoroutineScopeKt.cancel(this.secondaryScope, null);
    // Sixty seconds converted to 60000 milliseconds for the retry task.
    long timeout = java.util.concurrent.TimeUnit.SECONDS.toMillis(60);
    CoroutineLauncher3.launch(this.primaryScope, null, new RetryTask(timeout, this.primaryScope, null), 3);
  }
}
