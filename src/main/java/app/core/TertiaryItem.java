package app.core;

/**
 * The third service of the onboarding triad as the container provides it: the lazy lookup of the
 * event transport factory ({@link LazyProvider}), which the analytics view bridge keeps as its
 * target and reads in {@code ViewBridge.log}.
 */
public interface TertiaryItem {
}
