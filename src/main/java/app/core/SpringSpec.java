/*
 * A plain holder of spring settings with chainable setters; the setters check nothing, so any
 * value is kept. Defaults are a damping ratio of 1 (critically damped) and a stiffness of 1500.
 */
package app.core;

/** A spring for animations: rest position, damping ratio and stiffness. */
public final class SpringSpec {
    public float finalPosition;
    public float dampingRatio = 1.0F;
    public float stiffness = 1500.0F;

    public SpringSpec(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringSpec setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringSpec setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }
}
