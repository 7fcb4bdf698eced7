/*
 * Picks one motion sensor at construction, trying only the gyroscope and then the accelerometer.
 * register attaches a SensorListener to that sensor at game rate, and unregister detaches it.
 * register first removes any earlier registration, so repeated calls never attach the listener
 * twice. It does nothing when neither sensor exists. The remaining public fields hold reading and
 * orientation state alongside the sensor handles.
 */
package app.render2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.parallax.SensorListener;

public final class DeviceTiltSensor
{
	public final SensorManager sensorManager;
	public Sensor rotationSensor;

	public final float[] accelValues = new float[3];
	public boolean hasAccel;
	public boolean hasGravity;
	public long eventTimeBase;
	public long lastEventTime;

	public float tiltX;
	public float tiltY;

	public final float[] quaternion = new float[4];
	public final float[] rotationMatrix = new float[9];
	public final float[] orientationAngles = new float[3];

	public double filterPitch = 0;
	public double filterRoll = 0;
	public final SensorListener sensorListener;

	public DeviceTiltSensor(Context context)
	{
		this.sensorListener = new SensorListener(this, 2);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		// Prefer the gyroscope, fall back to the accelerometer.
		if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null)
		{
			rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		}
		else if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
		{
			rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
	}

	public void unregister()
	{
		// unregisterListener with only the listener removes it from every sensor it was attached
		// to.
		sensorManager.unregisterListener(this.sensorListener);
	}

	public void register()
	{
		if (rotationSensor != null)
		{
			sensorManager.unregisterListener(sensorListener);
			sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}
}
