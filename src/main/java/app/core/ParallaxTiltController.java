/*
 * Drives a view's rotationX and rotationY from rotation-vector samples, which accumulate into
 * angleX and angleY and are drawn by applyTilt, and from a touch listener built in the
 * constructor. When motion stays below a threshold past a settle deadline, releaseTilt zeroes the
 * tilt state, pauses sensor handling and the idle animator, and starts both springs. onSpringEnd
 * clears the pause once neither spring is running, restarting the recenter animator and resuming
 * the idle one. start registers for samples; cancelAll unregisters and stops the springs.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;

/**
 * Tilts a view from the rotation-vector sensor and from touch drags, springs it
 * back to rest and runs an idle wander animation in between.
 */
public final class ParallaxTiltController implements SensorEventListener, SpringListener {

    public static final TiltCompanion Companion = new TiltCompanion();
    public final View view;
    public final SensorManager sensorManager;
    /**
     * Null when the device has no sensor of type 15; start then skips registration.
     */
    public final Sensor rotationSensor;
    public final HapticEffect choreographer;
    // Scratch buffers reused across sensor callbacks to avoid per-event allocation.
    public final float[] rotationMatrix;
    /**
     * Receives getAngleChange output: index 1 is the change about the x axis, index 2 about the y
     * axis, both in radians.
     */
    public final float[] angleChange;
    public final float[] previousMatrix;
    public final ValueAnimator idleAnimator;
    public final ValueAnimator recenterAnimator;
    public final PositionSpring springX;
    public final PositionSpring springY;
    public final float maxFlingVelocity;
    /**
     * Offsets added to the computed tilt in applyTilt; releaseTilt resets them to 0.
     */
    public float baseRotationX;
    public float baseRotationY;
    /**
     * Running sums of negated sensor angle deltas, in radians, before clamping.
     */
    public float angleX;
    public float angleY;
    public float accumulatedAngle;
    public float overScrollX;
    public float overScrollY;
    /**
     * Zero means no sample has been recorded yet; onSensorChanged stores a first timestamp only
     * once angleChange index 0 or 1 is nonzero.
     */
    public long lastSensorTimestamp;
    /**
     * Nanosecond timestamp after which a still device triggers releaseTilt; -1 means no deadline
     * is pending.
     */
    public long resumeAfterNanos;
    public boolean autoResumeEnabled;
    public boolean listening;
    /**
     * True from releaseTilt until both springs end; onSensorChanged ignores samples meanwhile.
     */
    public boolean paused;
    public VelocityTracker velocityTracker;

    public ParallaxTiltController(Context context, View view, AccessibilityDelegate2 handler) {
        super();
        this.view = view;
        Object sensorService = ColorResolver.requireService(
                context,
                SensorManager.class
        );
        // requireService may yield null, so a missing SensorManager fails construction here.
        if (sensorService == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        SensorManager sensorLocator = (SensorManager) sensorService;
        this.sensorManager = sensorLocator;
        this.rotationSensor = this.sensorManager.getDefaultSensor(15);
        this.rotationMatrix = new float[9];
        this.angleChange = new float[3];
        this.previousMatrix = new float[9];
        this.resumeAfterNanos = -1;
        this.autoResumeEnabled = true;
        this.velocityTracker = VelocityTracker.obtain();
        this.choreographer = ((VisibilityController) handler)
                .createEffect(1, new DialogActionHandler2(17));

        // Idle wander: loops endlessly over a full turn, from 2π down to 0.
        ValueAnimator idleWander = ValueAnimator.ofFloat(2 * (float) Math.PI, 0f);
        idleWander.setDuration(7000);
        // A null interpolator makes ValueAnimator interpolate linearly, so the wander turns at a
        // constant rate of 2π per 7 seconds.
        idleWander.setInterpolator(null);
        idleWander.setRepeatCount(ValueAnimator.INFINITE);
        idleWander.setRepeatMode(ValueAnimator.RESTART);
        idleWander.addUpdateListener(new TiltUpdateListener(this, 0));
        this.idleAnimator = idleWander;

        // Recenter glide: a single pass from 0 to 1 over three seconds.
        ValueAnimator recenter = ValueAnimator.ofFloat(0f, 1f);
        recenter.setDuration(3000);
        recenter.setInterpolator(Interpolators.standard);
        recenter.addUpdateListener(new TiltUpdateListener(this, 1));
        this.recenterAnimator = recenter;

        // Shared spring tuning for both axes, resting at 0.
        SpringConfig springConfig = new SpringConfig(0f);
        springConfig.setDampingRatio(0.3f);
        springConfig.setStiffness(50f);
        PositionSpring positionSpringX = new PositionSpring(
                view,
                PositionSpring.ROTATION_X
        );
        // Both springs share this one SpringConfig instance, so changing its tuning affects both
        // axes.
        positionSpringX.spring = springConfig;
        positionSpringX.addListener(this);
        this.springX = positionSpringX;
        PositionSpring positionSpringY = new PositionSpring(
                view,
                PositionSpring.ROTATION_Y
        );
        positionSpringY.spring = springConfig;
        positionSpringY.addListener(this);
        this.springY = positionSpringY;

        TouchSample sampleStart = new TouchSample();
        TouchSample sampleCurrent = new TouchSample();
        TouchSample sampleLast = new TouchSample();
        TouchSample sampleFling = new TouchSample();
        float density = context.getResources().getDisplayMetrics().density;
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.view.setOnTouchListener(new TiltTouchListener(
                this,
                sampleStart,
                sampleCurrent,
                sampleLast,
                sampleFling,
                density
        ));
    }

    @Override
    public void onSpringEnd(PositionSpring animation, boolean canceled, float finalValue) {
        // Only when both axes settle: restart the recenter glide and resume the idle wander.
        if (!springX.running && !springY.running) {
            paused = false;
            recenterAnimator.start();
            idleAnimator.resume();
        }
    }

    /** Stops listening to the sensor and halts both springs. */
    public void cancelAll() {
        listening = false;
        sensorManager.unregisterListener(this);
        springX.stop();
        springY.stop();
    }

    public void start() {
        if (!listening) {
            listening = true;
            Sensor sensor = rotationSensor;
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
            // A fresh VelocityTracker is obtained on every start, replacing the one from the
            // constructor or an earlier start.
            this.velocityTracker = VelocityTracker.obtain();
            recenterAnimator.start();
            idleAnimator.start();
        }
    }

    /** Applies the accumulated angles plus overscroll, clamped to ±45°, as the view's rotation. */
    public void applyTilt() {
        int tiltLimit = 45;
        float limitRadians = (float) Math.toRadians(tiltLimit);
        double tiltReach = 0.1;
        // Worked example: angleX + overScrollX = 0.2 rad lies inside ±0.785 rad; sin(0.4) ≈ 0.389,
        // times 0.1 ≈ 0.039, times 180 ≈ 7°. At the clamp, sin(π/2) = 1 gives the maximum of 18°.
        double rotX = tiltReach * Math.sin(RangeUtils.clamp(angleX + overScrollX, -limitRadians, limitRadians) * 2.0);
        view.setRotationX(baseRotationX + (float) (rotX * 180));
        double rotY = tiltReach * Math.sin(RangeUtils.clamp(angleY + overScrollY, -limitRadians, limitRadians) * 2.0);
        view.setRotationY(baseRotationY + (float) (rotY * 180));
    }

    /**
     * Resets the accumulated tilt, restarts both springs from the given values
     * and pauses the idle wander.
     */
    public void releaseTilt(float startY, float startX) {
        overScrollX = 0f;
        overScrollY = 0f;
        angleX = 0f;
        angleY = 0f;
        baseRotationX = 0f;
        baseRotationY = 0f;
        accumulatedAngle = 0f;
        Arrays.fill(previousMatrix, 0f);

        // Parameters arrive as (startY, startX), so callers pass the y start first;
        // onSensorChanged passes zeros for both.
        springX.value = startX;
        springY.value = startY;
        springX.start();
        springY.start();

        resumeAfterNanos = -1;
        paused = true;
        idleAnimator.pause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!paused && event != null) {
            if (event.sensor.getType() == 15) {
                // Angle change of the rotation vector since the previous sample.
                float[] vector = event.values;
                float[] rotationMatrix = this.rotationMatrix;
                // Each sample is converted to a 3x3 rotation matrix, compared with the previous
                // one, and then copied over it so the next call measures the change since this
                // sample.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, vector);
                float[] angleChange = this.angleChange;
                float[] previousMatrix = this.previousMatrix;
                SensorManager.getAngleChange(angleChange, rotationMatrix, previousMatrix);
                System.arraycopy(rotationMatrix, 0, previousMatrix, 0, rotationMatrix.length);
                // Angular speed in radians per nanosecond; the 2.0E-10 threshold below equals 0.2
                // rad/s. A change of 0.001 rad over a 20 ms gap (2e7 ns) gives 5e-11, which counts
                // as still.
                double angularSpeed = Math.hypot(angleChange[1], angleChange[2])
                        / Math.abs(event.timestamp - lastSensorTimestamp);
                // Until a first timestamp is stored, samples only seed lastSensorTimestamp and
                // never tilt the view.
                if (lastSensorTimestamp == 0L) {
                    if (angleChange[0] != 0 || angleChange[1] != 0) {
                        lastSensorTimestamp = event.timestamp;
                    }
                } else {
                    lastSensorTimestamp = event.timestamp;
                    if (angularSpeed < 2.0E-10) {
                        long resumeAt = resumeAfterNanos;
                        if (resumeAt != -1) {
                            long now = event.timestamp;
                            // Releasing requires stillness past the deadline and
                            // autoResumeEnabled; releaseTilt then resets the deadline to -1, so it
                            // fires once per burst of motion.
                            if (resumeAt < now && autoResumeEnabled) {
                                releaseTilt(0f, 0f);
                            }
                        }
                    } else {
                        long settleWindowNanos = 200000000;
                        // Each moving sample pushes the deadline 200,000,000 ns (0.2 s) past its
                        // own timestamp.
                        resumeAfterNanos = event.timestamp + settleWindowNanos;
                        // The deltas are subtracted, so angleX and angleY move opposite to the
                        // reported change.
                        angleX -= angleChange[1];
                        angleY -= angleChange[2];
                        applyTilt();
                    }
                }
            }
        }
    }
}
