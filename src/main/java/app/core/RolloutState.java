/*
 * Value holder for a set of rollout assignments, equal to another RolloutState exactly when the
 * two sets are equal.
 */
package app.core;

import java.util.HashSet;

public final class RolloutState {
  public final HashSet assignments;

  public RolloutState(HashSet assignments) {
    this.assignments = assignments;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof RolloutState) {
      RolloutState that = (RolloutState) object;
      return this.assignments.equals(that.assignments);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XOR with a fixed seed keeps equal sets at equal hash codes.
    int h$ = 1000003;
    h$ ^= assignments.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + assignments + "}";
  }
}
