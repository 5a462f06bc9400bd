/*
 * Sets seven boolean flags on a FlagsMessage held in the inherited instance field. Each setter
 * first calls ensureMutable and then passes the flag to the matching static FlagsMessage setter.
 * The cast fails with ClassCastException if instance is not a FlagsMessage.
 */
package app.core;

public final class InsetsAnimationSetter extends BaseItem {
	public final void setInsetsApplied(boolean enabled) {
		// ensureMutable comes before the write, and every setter below keeps the same order.
		ensureMutable();
		FlagsMessage.setInsetsApplied((FlagsMessage) instance, enabled);
	}
	public final void setFractionTracked(boolean enabled) {
		ensureMutable();
		FlagsMessage.setFractionTracked((FlagsMessage) instance, enabled);
	}
	public final void setShowing(boolean enabled) {
		ensureMutable();
		FlagsMessage.setShowing((FlagsMessage) instance, enabled);
	}
	public final void setFrameRateEnabled(boolean enabled) {
		ensureMutable();
		FlagsMessage.setFrameRateEnabled((FlagsMessage) instance, enabled);
	}
	public final void setControllerAttached(boolean enabled) {
		ensureMutable();
		FlagsMessage.setControllerAttached((FlagsMessage) instance, enabled);
	}
	public final void setLogEnabled(boolean enabled) {
		ensureMutable();
		FlagsMessage.setLogEnabled((FlagsMessage) instance, enabled);
	}
	public final void setDisplayAttached(boolean enabled) {
		ensureMutable();
		FlagsMessage.setDisplayAttached((FlagsMessage) instance, enabled);
	}
	public InsetsAnimationSetter(GeneratedMessage owner) {
		super(owner);
	}
}
