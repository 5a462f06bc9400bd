/*
 * Constraint controller for work whose request asks for network type 5. matchesWork selects those
 * specs, and areConstraintsMet accepts a state that is unmetered, or, on API 26 and above, also a
 * metered one that is not roaming.
 */
package app.core;

import android.os.Build;

public final class MeteredNetworkController extends ConstraintController {
    static {
        ItemNode.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean matchesWork(WorkSpec workSpec) {
        return workSpec.request.requiredNetworkType == 5;
    }

    @Override
    public final boolean areConstraintsMet(Object obj) {
        ConstraintState constraintState = (ConstraintState) obj;
        if (Build.VERSION.SDK_INT >= 26) {
            return !constraintState.metered || constraintState.notRoaming;
        }
        ItemNode.get().getClass();
        return !constraintState.metered;
    }

    @Override
    public final int getConstraintType() {
        return 7;
    }

    public MeteredNetworkController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }
}
