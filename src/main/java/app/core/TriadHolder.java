/*
 * Immutable holder for an onboarding state with one secondary item and one tertiary item, all set
 * once in the constructor.
 */
package app.core;

public final class TriadHolder {
   public final OnboardingState primary;
   public final SecondaryItem secondary;
   public final TertiaryItem tertiary;

   public TriadHolder(OnboardingState primary, SecondaryItem secondary, TertiaryItem tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }
}
