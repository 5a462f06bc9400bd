/*
 * One class serves two callbacks by casting target to what each one needs: onAction needs a
 * SettingsSectionBase and run needs an ActivityResumeTracker. Calling the method that does not
 * match the target throws ClassCastException.
 */
package app.core;

// Switch lambda: 7 logs the credits item click of the about screen, 22 is the delayed app-stop check.
public final class CreditsClickListener implements ActionListener, Runnable {
    private final int id;
    private final Object target;

    public CreditsClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public boolean onAction(ItemEvent event) {
        AnalyticsEvents.logEvent(((SettingsSectionBase) target).analytics, "pref_credits");
        return false;
    }

    @Override
    public void run() {
        ActivityResumeTracker tracker = (ActivityResumeTracker) target;
        // ON_STOP is sent only when startedCount is 0 and firstResume is set; firstStop then
        // records that the stop was dispatched.
        if (tracker.startedCount == 0 && tracker.firstResume) {
            tracker.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            tracker.firstStop = true;
        }
    }
}
