/*
 * A coroutine body that checks the notification grant once and finishes with Unit; copy builds the
 * same task around a new completion.
 */
package app.core;

/** Asks for the notification permission, then refreshes the channel settings for the item. */
public final class PermissionRequestTask extends ScopeBlock {
    public final ChannelSettings settings;
    public final SlotViewItem item;

    public PermissionRequestTask(ChannelSettings settings, SlotViewItem item, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.settings = settings;
        this.item = item;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new PermissionRequestTask(settings, item, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // label becomes 1 before the check, so a later resume skips the check and ends with Unit.
        if (label == 0) {
            label = 1;
            // settings.eventSource must be a PermissionChecker, or the cast throws
            // ClassCastException.
            Object granted = ((PermissionChecker) settings.eventSource).hasPermission("android.permission.POST_NOTIFICATIONS");
            if (granted == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return granted;
            }
        }
        return UnitResult.INSTANCE;
    }
}
