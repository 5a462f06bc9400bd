/*
 * Keeps a static weak reference to the running accessibility service so other code can reach it;
 * the reference is set when the system connects the service and cleared when the service is
 * destroyed.
 */
package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

/**
 * The accessibility service the lock-screen action locks the device through; while connected it
 * is reachable through {@link #instanceRef}.
 */
public class LockScreenService extends AccessibilityService {
    /**
     * Weak, so this static field never keeps a destroyed service alive; callers must handle both a
     * null field and a null get().
     */
    public static WeakReference<LockScreenService> instanceRef;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instanceRef = new WeakReference<>(this);
    }

    /**
     * Events and interrupts are ignored: the service is used only through its connection.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Cleared before the framework teardown, so readers stop finding the service as it goes
        // away.
        instanceRef = null;
        super.onDestroy();
    }
}
