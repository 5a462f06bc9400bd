/*
 * Plans and then replays a one-dimensional motion that starts at a given velocity and comes to
 * rest exactly the given distance away. configure picks one of four plans and stores, per stage,
 * its start velocity, duration and end position. getInterpolation maps elapsed time onto that
 * plan, with constant acceleration inside each stage, and offsets the result from startValue.
 * getDuration and isFinished read the same stored plan, so configure must run before sampling.
 */
package app.core;

/**
 * Stop logic of a slide: from a start velocity it covers the distance in up to three stages
 * (accelerate, cruise, decelerate) within the given acceleration and velocity limits, and gives
 * the position at each moment. {@link SlideInterpolator} sets the start value and direction and
 * calls {@link #configure}.
 */
public final class SlideTarget implements TimedInterpolator {
    /**
     * Slack on isFinished's time test, so rounding in the summed durations still counts the final
     * sample as finished.
     */
    private static final float EPSILON = 0.00001f;

    /** Position the slide starts from. */
    public float startValue;
    /** Set when the slide runs from a higher to a lower value (start above end). */
    public boolean isForward;

    /**
     * Stage N changes velocity linearly from its own velocity to the next stage's; stage 3 always
     * ends at 0.
     */
    private float stage1Velocity;
    private float stage2Velocity;
    private float stage3Velocity;
    private float stage1Duration;
    private float stage2Duration;
    private float stage3Duration;
    private float stage1EndPosition;
    private float stage2EndPosition;
    private float stage3EndPosition;
    private int numberOfStages;
    private float lastTime;
    private boolean done;

    /**
     * Plans the stages for covering {@code distance} from {@code velocity}, with at most
     * {@code maxAcceleration} and {@code maxVelocity}; {@code maxTime} bounds how long it may
     * cruise before stopping.
     */
    public final void configure(float velocity, float distance, float maxAcceleration, float maxVelocity, float maxTime) {
        this.done = false;
        this.stage1Duration = 0f;
        this.stage2Duration = 0f;
        this.stage3Duration = 0f;
        // Zero would divide by zero in cruiseTime and in the one-stage duration, so a tiny
        // positive velocity is used instead.
        if (velocity == 0f) {
            velocity = 0.0001f;
        }
        this.stage3EndPosition = distance;
        float minTimeToStop = velocity / maxAcceleration;
        float stopDistance = minTimeToStop * velocity / 2;

        if (velocity < 0) {
            // Moving away first: slow to zero, then accelerate towards the target.
            float timeToZeroVelocity = (-velocity) / maxAcceleration;
            // velocity is negative, so reverseDistance is too, and totalDistance adds the ground
            // lost turning round. Example: velocity -2, acceleration 2, distance 7 give
            // reverseDistance -1, totalDistance 8 and peak 4. Stage 1 lasts 3 and ends at 3; stage
            // 2 lasts 2 and covers the other 4.
            float reverseDistance = timeToZeroVelocity * velocity / 2;
            float totalDistance = distance - reverseDistance;
            // Accelerating to peak and braking at the same rate covers exactly the distance:
            // (peak² − v²)/2a + peak²/2a = distance.
            float peakVelocity = (float) Math.sqrt(maxAcceleration * totalDistance);
            if (peakVelocity < maxVelocity) {
                this.numberOfStages = 2;
                this.stage1Velocity = velocity;
                this.stage2Velocity = peakVelocity;
                this.stage3Velocity = 0;
                this.stage1Duration = (peakVelocity - velocity) / maxAcceleration;
                this.stage2Duration = peakVelocity / maxAcceleration;
                this.stage1EndPosition = (velocity + peakVelocity) * this.stage1Duration / 2;
                this.stage2EndPosition = distance;
                this.stage3EndPosition = distance;
                return;
            }
            planAccelerateCruiseDecelerate(velocity, distance, maxAcceleration, maxVelocity);
            return;
        }

        // Example: velocity 10, acceleration 2, distance 20 needs 25 to stop, so one stage lasting
        // 4 decelerates at 2.5, beyond maxAcceleration, to end on the distance.
        if (stopDistance >= distance) {
            // Too fast to brake within the distance: a hard stop.
            this.numberOfStages = 1;
            this.stage1Velocity = velocity;
            this.stage2Velocity = 0;
            this.stage1EndPosition = distance;
            this.stage1Duration = 2 * distance / velocity;
            return;
        }

        float distanceBeforeBrake = distance - stopDistance;
        float cruiseTime = distanceBeforeBrake / velocity;
        // Cruise-then-brake is used only if it ends before maxTime. Example: velocity 4,
        // acceleration 2, distance 10, maxTime 5: braking takes 2 over 4 and cruising 1.5 over 6,
        // 3.5 in total.
        if (cruiseTime + minTimeToStop < maxTime) {
            // Keeps the velocity, then brakes.
            this.numberOfStages = 2;
            this.stage1Velocity = velocity;
            this.stage2Velocity = velocity;
            this.stage3Velocity = 0;
            this.stage1EndPosition = distanceBeforeBrake;
            this.stage2EndPosition = distance;
            this.stage1Duration = cruiseTime;
            this.stage2Duration = velocity / maxAcceleration;
            return;
        }

        float peakVelocity = (float) Math.sqrt(maxAcceleration * distance + velocity * velocity / 2);
        if (peakVelocity < maxVelocity) {
            this.numberOfStages = 2;
            this.stage1Velocity = velocity;
            this.stage2Velocity = peakVelocity;
            this.stage3Velocity = 0;
            this.stage1Duration = (peakVelocity - velocity) / maxAcceleration;
            this.stage2Duration = peakVelocity / maxAcceleration;
            this.stage1EndPosition = (velocity + peakVelocity) * this.stage1Duration / 2;
            this.stage2EndPosition = distance;
            return;
        }
        planAccelerateCruiseDecelerate(velocity, distance, maxAcceleration, maxVelocity);
    }

    /**
     * Example: velocity 2, acceleration 2, maxVelocity 6, distance 20: accelerating takes 2 over
     * 8, braking 3 over 9, and cruising 0.5 over the last 3. The stages end at 8, 11 and 20.
     */
    private void planAccelerateCruiseDecelerate(float velocity, float distance, float maxAcceleration, float maxVelocity) {
        this.numberOfStages = 3;
        this.stage1Velocity = velocity;
        this.stage2Velocity = maxVelocity;
        this.stage3Velocity = maxVelocity;
        this.stage1Duration = (maxVelocity - velocity) / maxAcceleration;
        this.stage3Duration = maxVelocity / maxAcceleration;
        float accelerateDistance = (velocity + maxVelocity) * this.stage1Duration / 2;
        float decelerateDistance = (maxVelocity * this.stage3Duration) / 2;
        this.stage2Duration = (distance - accelerateDistance - decelerateDistance) / maxVelocity;
        this.stage1EndPosition = accelerateDistance;
        this.stage2EndPosition = distance - decelerateDistance;
        this.stage3EndPosition = distance;
    }

    /** Distance covered after {@code time}. */
    private float positionAt(float time) {
        // Cleared on every sample, so done reflects only the latest time passed in.
        this.done = false;
        // Position in a stage is start velocity × t plus velocity change × t²/(2·duration), which
        // is constant acceleration.
        if (time <= this.stage1Duration) {
            return this.stage1Velocity * time
                    + (this.stage2Velocity - this.stage1Velocity) * time * time / (2 * this.stage1Duration);
        }
        if (this.numberOfStages == 1) {
            this.done = true;
            return this.stage1EndPosition;
        }
        time -= this.stage1Duration;
        if (time < this.stage2Duration) {
            return this.stage1EndPosition + this.stage2Velocity * time
                    + (this.stage3Velocity - this.stage2Velocity) * time * time / (2 * this.stage2Duration);
        }
        if (this.numberOfStages == 2) {
            this.done = true;
            return this.stage2EndPosition;
        }
        time -= this.stage2Duration;
        if (time <= this.stage3Duration) {
            return this.stage2EndPosition + this.stage3Velocity * time
                    - this.stage3Velocity * time * time / (2 * this.stage3Duration);
        }
        this.done = true;
        return this.stage3EndPosition;
    }

    @Override
    public final float getInterpolation(float input) {
        float value = positionAt(input);
        this.lastTime = input;
        // input is elapsed time in the durations' units, not a 0..1 fraction; isForward subtracts
        // the covered distance from startValue.
        return this.isForward ? this.startValue - value : this.startValue + value;
    }

    /** Total time of the planned stages. */
    @Override
    public final float getDuration() {
        float total = this.stage1Duration;
        if (this.numberOfStages > 1) {
            total += this.stage2Duration;
        }
        if (this.numberOfStages > 2) {
            total += this.stage3Duration;
        }
        return total;
    }

    @Override
    public final boolean isFinished() {
        // && binds before ||: without done, finishing needs a configured plan and a last sample
        // within EPSILON of the total duration.
        return this.done || this.lastTime - getDuration() > -EPSILON && this.numberOfStages > 0;
    }
}
