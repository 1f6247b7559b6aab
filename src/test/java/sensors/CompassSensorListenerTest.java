/*
 * Builds CompassActivity against a fake accelerometer and magnetometer, feeds it one reading from
 * each, and checks the heading and the tilt the activity's views hold.
 */
package sensors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.nortevo.compass.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassSensorListenerTest {

    @Test
    public void headingAndTiltFollowAnAccelerometerAndMagnetometerPair() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        ShadowSensorManager shadow = shadowOf(manager);
        shadow.addSensor(accel);
        shadow.addSensor(magnet);
        // Both sensors are added before the activity is built, so its listener has them to
        // register for.
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();

        // Rolled 30° with magnetic north to the phone's right: its top points west, 270°.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {-4.905f, 0f, 8.496f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, new float[] {30f, 0f, -40f}).build());
        // The heading needs both readings, and each is checked within half a degree.
        assertEquals(270f, compass.compassView.azimuth, 0.5f);
        assertEquals(0f, compass.accelerometerView.pitch, 0.5f);
        assertEquals(30f, compass.accelerometerView.roll, 0.5f);
    }
}
