package app.core;

/**
 * The third service of the onboarding triad as the container provides it; the analytics view
 * bridge keeps it as its forwarding target.
 */
public interface TertiaryItem {
}
