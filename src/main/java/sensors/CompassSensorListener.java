/*
 * Turns raw accelerometer and magnetometer events into a compass heading and tilt. Each sensor's
 * readings are smoothed into their own array. Once both sensors have reported, every later event
 * rebuilds the rotation matrix, sends the azimuth to the dial, and sends pitch and roll to the
 * level view.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.nortevo.compass.CompassActivity;

/**
 * Fuses accelerometer and magnetometer readings (low-pass filtered) into the device heading and
 * tilt, and hands them to the compass screen's dial and level.
 */
public final class CompassSensorListener implements SensorEventListener {
    /**
     * Smoothing weight: each new reading moves the stored value 15% of the way toward it.
     */
    private static final float ALPHA = 0.15f;
    public CompassActivity activity;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public CompassSensorListener(CompassActivity activity) {
        this.activity = activity;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean accel = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER;
        float[] target = accel ? gravity : geomagnetic;
        // The first event from each sensor is copied as is, so the filter does not start from
        // zero.
        boolean first = accel ? !hasGravity : !hasGeomagnetic;
        for (int i = 0; i < 3; i++) {
            // For example, a stored 10 and a reading of 20 give 10 + 0.15 × 10 = 11.5.
            target[i] = first ? event.values[i] : target[i] + ALPHA * (event.values[i] - target[i]);
        }
        hasGravity |= accel;
        hasGeomagnetic |= !accel;
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot build a matrix from the two vectors, and
        // then nothing is updated.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation gives azimuth in radians in −π..π; converting to degrees and shifting
            // maps it to 0..360, so −90° becomes 270°.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
            activity.compassView.setAzimuth(azimuth);
            // Pitch and roll are passed in degrees without wrapping.
            activity.accelerometerView.setTilt((float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
