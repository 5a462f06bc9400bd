/*
 * Solves a unit-mass damped spring in closed form. The setters record stiffness (kept as its
 * square root, the natural frequency) and damping ratio and mark the cached coefficients stale;
 * init recomputes them on the next step, and updateValues moves a value and velocity forward by an
 * elapsed time. The step returns one shared MassState that each call overwrites, so callers read
 * it before stepping again. isAtEquilibrium uses the thresholds from setValueThreshold; until that
 * is called both are zero, so no state counts as at rest.
 */
package app.core;

/**
 * Spring force of a spring animation: the rest position it pulls toward, its stiffness and its
 * damping ratio, and the step that advances a value and velocity under it.
 */
public final class SpringConfig {
    /** Velocity threshold relative to the value threshold, as the spring animation uses it. */
    private static final double VELOCITY_THRESHOLD_MULTIPLIER = 62.5d;
    /**
     * Marks a rest position that was never given; init throws while finalPosition still equals it.
     */
    private static final double UNSET = Double.MAX_VALUE;

    /**
     * Square root of the default stiffness 1500, about 38.73; getStiffness squares it back.
     */
    public double naturalFreq = Math.sqrt(1500.0d);
    public double dampingRatio = 0.5d;
    /**
     * False whenever stiffness or damping changed since the last init, so the next step recomputes
     * the gamma or damped-frequency values.
     */
    private boolean initialized = false;
    private double valueThreshold;
    private double velocityThreshold;
    /**
     * Exponent rates of the two decaying modes, filled only when over-damped.
     */
    private double gammaPlus;
    private double gammaMinus;
    /**
     * Oscillation frequency when under-damped; with the defaults it is 38.73 × sqrt(0.75), about
     * 33.54.
     */
    private double dampedFreq;
    private double finalPosition = UNSET;

    /** Result of one step: the new value and velocity. */
    public static final class MassState {
        public float value;
        public float velocity;
    }

    /**
     * One result object reused by every step, so stepping allocates nothing.
     */
    private final MassState massState = new MassState();

    public SpringConfig(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringConfig setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // Kept as the root because the solution works in natural frequency; stiffness 400 gives
        // 20.
        this.naturalFreq = Math.sqrt(stiffness);
        this.initialized = false;
        return this;
    }

    public float getStiffness() {
        return (float) (naturalFreq * naturalFreq);
    }

    public SpringConfig setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        this.initialized = false;
        return this;
    }

    public float getDampingRatio() {
        return (float) dampingRatio;
    }

    public SpringConfig setFinalPosition(float finalPosition) {
        // No recompute is needed: the coefficients don't depend on the rest position, and each
        // step subtracts it again.
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return (float) finalPosition;
    }

    /** Acceleration at the given value and velocity. */
    public float getAcceleration(float lastDisplacement, float lastVelocity) {
        // Works from the rest position: acceleration is -k·x - c·v for unit mass; with the
        // defaults, x = 1 and v = 0 give -1500.
        lastDisplacement -= getFinalPosition();
        double k = naturalFreq * naturalFreq;
        double c = 2 * naturalFreq * dampingRatio;
        return (float) (-k * lastDisplacement - c * lastVelocity);
    }

    /** Whether the value is close enough to rest and slow enough to stop. */
    public boolean isAtEquilibrium(float value, float velocity) {
        return Math.abs(velocity) < velocityThreshold
                && Math.abs(value - getFinalPosition()) < valueThreshold;
    }

    /** The smallest value change that is still visible; sets both thresholds. */
    public void setValueThreshold(double threshold) {
        // The sign is dropped, so a negative threshold acts as its magnitude; 0.01 gives a
        // velocity threshold of 0.625.
        valueThreshold = Math.abs(threshold);
        velocityThreshold = valueThreshold * VELOCITY_THRESHOLD_MULTIPLIER;
    }

    private void init() {
        if (initialized) {
            return;
        }
        if (finalPosition == UNSET) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
        }
        // A ratio of exactly 1 (critical damping) needs no coefficients, so neither branch runs
        // for it.
        if (dampingRatio > 1) {
            // Over damped
            gammaPlus = -dampingRatio * naturalFreq + naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
            gammaMinus = -dampingRatio * naturalFreq - naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            // Under damped
            dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
        }
        initialized = true;
    }

    /**
     * Advances the spring by timeElapsed milliseconds from the given value and velocity, solving
     * the damped harmonic oscillator exactly for the three damping cases.
     */
    public MassState updateValues(double lastDisplacement, double lastVelocity, long timeElapsed) {
        init();
        // timeElapsed is in milliseconds; 16 ms becomes 0.016 s.
        double deltaT = timeElapsed / 1000d;
        // All three solutions work on the displacement from rest; the rest position is added back
        // at the end.
        lastDisplacement -= finalPosition;
        double displacement;
        double currentVelocity;
        if (dampingRatio > 1) {
            // coeffA and coeffB fit a sum of two decaying exponentials to the start state; at t =
            // 0 they add up to the start displacement.
            double coeffA = lastDisplacement - (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus);
            displacement = coeffA * Math.pow(Math.E, gammaMinus * deltaT) + coeffB * Math.pow(Math.E, gammaPlus * deltaT);
            currentVelocity = coeffA * gammaMinus * Math.pow(Math.E, gammaMinus * deltaT)
                    + coeffB * gammaPlus * Math.pow(Math.E, gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            double coeffA = lastDisplacement;
            // Critical damping follows (A + B·t)·e^(-w·t), with B chosen so the velocity at t = 0
            // equals the start velocity.
            double coeffB = lastVelocity + naturalFreq * lastDisplacement;
            displacement = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -naturalFreq * deltaT);
            currentVelocity = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -naturalFreq * deltaT) * -naturalFreq
                    + coeffB * Math.pow(Math.E, -naturalFreq * deltaT);
        } else {
            double cosCoeff = lastDisplacement;
            // This coefficient makes the start velocity come out right once the decay's own slope
            // is counted.
            double sinCoeff = (1 / dampedFreq) * (dampingRatio * naturalFreq * lastDisplacement + lastVelocity);
            displacement = Math.pow(Math.E, -dampingRatio * naturalFreq * deltaT)
                    * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            // Product rule: the decay's slope times the displacement, plus the decay times the
            // oscillation's slope.
            currentVelocity = displacement * -naturalFreq * dampingRatio
                    + Math.pow(Math.E, -dampingRatio * naturalFreq * deltaT)
                    * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT)
                    + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        // Narrowed to float only on output; the solution itself runs in double.
        massState.value = (float) (displacement + finalPosition);
        massState.velocity = (float) currentVelocity;
        return massState;
    }
}
