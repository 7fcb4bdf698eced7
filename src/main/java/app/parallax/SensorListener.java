/*
 * Turns Android sensor events into state on one of three targets. For the two tilt targets,
 * gyroscope events are integrated over the time since the previous event into a rotation.
 * Accelerometer events are low-pass filtered into a gravity direction. Each path turns its result
 * into two angles in degrees and adds scaled changes to two tilt values held within a range. The
 * input target instead receives the readings, remapped when the device's natural orientation is
 * not portrait. The target keeps all state between events, including the previous timestamp, the
 * filtered gravity and the last applied angles.
 */
package app.parallax;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidInput;
import app.render2.DeviceTiltSensor;

/**
 * One listener type serves three targets chosen by kind: 0 is SensorParallaxWallpaper, 1 is
 * AndroidInput, and any other value is DeviceTiltSensor. The target is cast to match, so a mismatched
 * pair throws ClassCastException.
 */
public final class SensorListener implements SensorEventListener {
    public final int kind;
    public final Object target;

    public SensorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (kind) {
            case 0:
                int accelType = event.sensor.getType();
                SensorParallaxWallpaper host = (SensorParallaxWallpaper) target;
                // The first gyroscope event, while lastUpdateTime is still 0, only records its
                // timestamp, so integration starts with the second event.
                if (accelType == Sensor.TYPE_GYROSCOPE) {
                    if (host.lastUpdateTime != 0) {
                        // Timestamps are in nanoseconds, so two events 20,000,000 ns apart give a
                        // dT of 0.02 s.
                        final float dT = (event.timestamp - host.lastUpdateTime) * 0.000000001f;
                        final float[] values = event.values;
                        float axisX = values[0];
                        float axisY = values[1];
                        float axisZ = values[2];
                        float omegaMagnitude = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
                        // A zero rate skips the division. The angle below is then 0 and the vector
                        // is (0, 0, 0, 1), meaning no rotation.
                        if (omegaMagnitude > 0) {
                            axisX /= omegaMagnitude;
                            axisY /= omegaMagnitude;
                            axisZ /= omegaMagnitude;
                        }
                        // The angle turned is the rate times dT, and the vector holds the sine and
                        // cosine of half of it as (x, y, z, w). E.g. 1 rad/s for 0.02 s is 0.02
                        // rad, so the half-angle is 0.01.
                        double thetaOverTwo = omegaMagnitude * dT / 2.0f;
                        float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
                        float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);

                        float[] rotationMatrix = new float[9];
                        float[] quaternion = new float[]{sinThetaOverTwo * axisX, sinThetaOverTwo * axisY, sinThetaOverTwo * axisZ, cosThetaOverTwo};
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion);
                        float[] orientationAngles = new float[3];
                        SensorManager.getOrientation(rotationMatrix, orientationAngles);
                        // getOrientation fills azimuth, pitch and roll in that order; index 2 is
                        // stored as pitch and index 1 as roll, both converted to degrees.
                        double pitch = Math.toDegrees(orientationAngles[2]);
                        double roll = Math.toDegrees(orientationAngles[1]);

                        // In landscape the axes are swapped: pitch becomes −roll and roll takes
                        // the old pitch.
                        if (host.landscape) {
                            double previousPitch = pitch;
                            pitch = -roll;
                            roll = previousPitch;
                        }

                        // Rotations under 0.001 degrees on both angles are ignored. Pitch is
                        // subtracted from tilt and roll added to sensorValue, each scaled by its
                        // range over a divisor: with tiltRangeMax 30 and zoomSpeed 20, a pitch of
                        // 2° lowers tilt by 3.
                        if (Math.abs(pitch) > 0.001f || Math.abs(roll) > 0.001f) {
                            host.tilt = (float) (host.tilt - pitch * host.tiltRangeMax / host.zoomSpeed);
                            host.sensorValue = (float) (host.sensorValue + roll * host.tiltRangeMin / host.zoomLimit);
                            // Clamped to ±tiltRangeMax, e.g. −31 becomes −30 with a range of 30;
                            // sensorValue is clamped to ±tiltRangeMin the same way.
                            if (Math.abs(host.tilt) > host.tiltRangeMax) {
                                host.tilt = host.tilt > 0.0F ? 1.0F * host.tiltRangeMax : -1.0F * host.tiltRangeMax;
                            }
                            if (Math.abs(host.sensorValue) > host.tiltRangeMin) {
                                host.sensorValue = host.sensorValue > 0.0F ? 1.0F * host.tiltRangeMin : -1.0F * host.tiltRangeMin;
                            }
                        }
                    }
                    // Updated after every gyroscope event, ignored ones included, so each dT
                    // covers only the latest gap.
                    host.lastUpdateTime = event.timestamp;
                    System.currentTimeMillis();
                } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Low-pass filter: new = 0.95 × old + about 0.05 × reading. Starting from 0, a
                    // steady reading of 9.8 gives 0.49 after one event and approaches 9.8 over
                    // many.
                    host.gravity[0] = 0.95F * host.gravity[0];
                    host.gravity[0] = host.gravity[0] + (0.050000012F * event.values[0]);
                    host.gravity[1] = 0.95F * host.gravity[1];
                    host.gravity[1] = host.gravity[1] + (0.050000012F * event.values[1]);
                    host.gravity[2] = 0.95F * host.gravity[2];
                    host.gravity[2] = host.gravity[2] + (0.050000012F * event.values[2]);
                    double gravityX = host.gravity[0];
                    double gravityY = host.gravity[1];
                    double gravityZ = host.gravity[2];
                    // Normalised to unit length unless the filtered vector is still zero.
                    double mag0 = Math.sqrt(gravityX * gravityX + gravityY * gravityY + gravityZ * gravityZ);
                    if (mag0 != 0) {
                        gravityX /= mag0;
                        gravityY /= mag0;
                        gravityZ /= mag0;
                    }
                    // pitch is the angle of gravity in the x-z plane and roll its elevation
                    // towards y, both in degrees. Gravity (1, 0, 1)/√2 gives pitch 45 and roll 0,
                    // and (0, 0, 1) gives 0 and 0.
                    double pitch = gravityZ != 0
                            ? Math.atan2(gravityX, gravityZ) * 180 / Math.PI
                            : 0;
                    double mag1 = Math.sqrt(gravityX * gravityX + gravityZ * gravityZ);
                    double roll =
                            mag1 != 0 ? Math.atan2(gravityY, mag1) * 180 / Math.PI : 0;
                    // Changes are measured from the angles last applied, not from the previous
                    // event.
                    double ROLL_SENSITIVITY = pitch - host.pitch;
                    double PITCH_SENSITIVITY = roll - host.roll;
                    // With gravity almost along y, x and z are near 0 and atan2(x, z) swings
                    // widely, so the pitch change is dropped.
                    if (gravityY > 0.99) {
                        ROLL_SENSITIVITY = 0;
                    }
                    // Jumps beyond ±180° come from the angle wrapping and are dropped: going from
                    // 179° to −179° gives −358, which is set to 0.
                    if (ROLL_SENSITIVITY > 180.0) {
                        ROLL_SENSITIVITY = 0;
                    }
                    if (ROLL_SENSITIVITY < -180.0) {
                        ROLL_SENSITIVITY = 0;
                    }
                    if (PITCH_SENSITIVITY > 180.0) {
                        PITCH_SENSITIVITY = 0;
                    }
                    if (PITCH_SENSITIVITY < -180.0) {
                        PITCH_SENSITIVITY = 0;
                    }
                    // Same landscape swap as the gyroscope path, applied here to the changes.
                    if (host.landscape) {
                        double v1 = ROLL_SENSITIVITY;
                        ROLL_SENSITIVITY = -PITCH_SENSITIVITY;
                        PITCH_SENSITIVITY = v1;
                    }
                    // Only a change over 1° on either angle is applied, and only then are the
                    // reference angles updated, so slow drift builds up: three steps of 0.5° give
                    // 0.5 (ignored), 1.0 (ignored), then 1.5 (applied). The signs are the reverse
                    // of the gyroscope path: the pitch change is added to tilt and the roll change
                    // is subtracted from sensorValue.
                    if (Math.abs(ROLL_SENSITIVITY) > 1.0 || Math.abs(PITCH_SENSITIVITY) > 1.0) {
                        host.tilt = (float) (host.tilt + ROLL_SENSITIVITY * host.tiltRangeMax / host.zoomSpeed);
                        host.sensorValue = (float) (host.sensorValue - PITCH_SENSITIVITY * host.tiltRangeMin / host.zoomLimit);
                        if (Math.abs(host.tilt) > host.tiltRangeMax) {
                            host.tilt = host.tilt > 0.0F ? 1.0F * host.tiltRangeMax : -1.0F * host.tiltRangeMax;
                        }
                        if (Math.abs(host.sensorValue) > host.tiltRangeMin) {
                            host.sensorValue = host.sensorValue > 0.0F ? 1.0F * host.tiltRangeMin : -1.0F * host.tiltRangeMin;
                        }
                        host.pitch = pitch;
                        host.roll = roll;
                    }
                    System.currentTimeMillis();
                }
                return;
            case 1:
                int sensorType = event.sensor.getType();
                // A new wrapper is built around the target on each event, and the arrays it
                // exposes receive the readings.
                com.badlogic.gdx.backends.android.AndroidInputSensorValues input = new com.badlogic.gdx.backends.android.AndroidInputSensorValues((com.badlogic.gdx.backends.android.DefaultAndroidInput) target);
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    // On a device whose natural orientation is portrait, values are copied as they
                    // are. Otherwise they are remapped to x = y, y = -x, z = z. Each copy takes the
                    // length of the destination array from event.values.
                    if (input.nativeOrientation == Input.Orientation.Portrait) {
                        System.arraycopy(event.values, 0, input.accelerometerValues, 0, input.accelerometerValues.length);
                    } else {
                        input.accelerometerValues[0] = event.values[1];
                        input.accelerometerValues[1] = -event.values[0];
                        input.accelerometerValues[2] = event.values[2];
                    }
                }
                // Magnetic readings are copied unchanged in every orientation.
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(event.values, 0, input.magneticValues, 0, input.magneticValues.length);
                }
                // Gyroscope and rotation vector readings get the same remap as the accelerometer
                // above. When the natural orientation is not portrait, only the first three
                // rotation vector components are written.
                if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    if (input.nativeOrientation == Input.Orientation.Portrait) {
                        System.arraycopy(event.values, 0, input.gyroscopeValues, 0, input.gyroscopeValues.length);
                    } else {
                        input.gyroscopeValues[0] = event.values[1];
                        input.gyroscopeValues[1] = -event.values[0];
                        input.gyroscopeValues[2] = event.values[2];
                    }
                }
                if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                    if (input.nativeOrientation == Input.Orientation.Portrait) {
                        System.arraycopy(event.values, 0, input.rotationVectorValues, 0, input.rotationVectorValues.length);
                    } else {
                        input.rotationVectorValues[0] = event.values[1];
                        input.rotationVectorValues[1] = -event.values[0];
                        input.rotationVectorValues[2] = event.values[2];
                    }
                }
                return;
            default:
                DeviceTiltSensor tilt = (DeviceTiltSensor) target;
                // Nothing is updated while hasAccel is false. The paths follow kind 0, with
                // hasGravity in place of landscape and a fixed range of 30 and divisor of 20 for
                // both tilt values, so each degree moves a tilt value by 1.5 before it is clamped
                // to ±30.
                if (tilt.hasAccel) {
                    if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                        if (tilt.eventTimeBase != 0) {
                            final float dT = (event.timestamp - tilt.eventTimeBase) * 0.000000001f;
                            final float[] values = event.values;
                            float axisX = values[0];
                            float axisY = values[1];
                            float axisZ = values[2];
                            float omegaMagnitude = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);
                            if (omegaMagnitude > 0) {
                                axisX /= omegaMagnitude;
                                axisY /= omegaMagnitude;
                                axisZ /= omegaMagnitude;
                            }
                            double thetaOverTwo = omegaMagnitude * dT / 2.0f;
                            float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
                            float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);
                            // The quaternion, rotation matrix and angle arrays live on the target
                            // and are reused rather than allocated per event.
                            tilt.quaternion[0] = sinThetaOverTwo * axisX;
                            tilt.quaternion[1] = sinThetaOverTwo * axisY;
                            tilt.quaternion[2] = sinThetaOverTwo * axisZ;
                            tilt.quaternion[3] = cosThetaOverTwo;
                            SensorManager.getRotationMatrixFromVector(tilt.rotationMatrix, tilt.quaternion);
                            SensorManager.getOrientation(tilt.rotationMatrix, tilt.orientationAngles);
                            double pitch = Math.toDegrees(tilt.orientationAngles[2]);
                            double roll = Math.toDegrees(tilt.orientationAngles[1]);

                            if (tilt.hasGravity) {
                                double previousPitch = pitch;
                                pitch = -roll;
                                roll = previousPitch;
                            }

                            if (Math.abs(pitch) > 0.001f || Math.abs(roll) > 0.001f) {
                                tilt.tiltX = (float) (tilt.tiltX - pitch * 30.0F / 20.0F);
                                tilt.tiltY = (float) (tilt.tiltY + roll * 30.0F / 20.0F);
                                if (Math.abs(tilt.tiltX) > 30.0F) {
                                    tilt.tiltX = tilt.tiltX > 0.0F ? 1.0F * 30.0F : -1.0F * 30.0F;
                                }
                                if (Math.abs(tilt.tiltY) > 30.0F) {
                                    tilt.tiltY = tilt.tiltY > 0.0F ? 1.0F * 30.0F : -1.0F * 30.0F;
                                }
                                // lastEventTime is wall-clock milliseconds, set only when a change
                                // is applied. eventTimeBase holds the sensor timestamp in
                                // nanoseconds for the next dT and is set on every gyroscope event.
                                tilt.lastEventTime = System.currentTimeMillis();
                            }
                        }
                        tilt.eventTimeBase = event.timestamp;
                    } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        tilt.accelValues[0] = 0.95F * tilt.accelValues[0];
                        tilt.accelValues[0] = tilt.accelValues[0] + (0.050000012F * event.values[0]);
                        tilt.accelValues[1] = 0.95F * tilt.accelValues[1];
                        tilt.accelValues[1] = tilt.accelValues[1] + (0.050000012F * event.values[1]);
                        tilt.accelValues[2] = 0.95F * tilt.accelValues[2];
                        tilt.accelValues[2] = tilt.accelValues[2] + (0.050000012F * event.values[2]);
                        double accelX = tilt.accelValues[0];
                        double accelY = tilt.accelValues[1];
                        double accelZ = tilt.accelValues[2];
                        double mag0 = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
                        if (mag0 != 0) {
                            accelX /= mag0;
                            accelY /= mag0;
                            accelZ /= mag0;
                        }
                        double pitch = accelZ != 0
                                ? Math.atan2(accelX, accelZ) * 180 / Math.PI
                                : 0;
                        double mag1 = Math.sqrt(accelX * accelX + accelZ * accelZ);
                        double roll =
                                mag1 != 0 ? Math.atan2(accelY, mag1) * 180 / Math.PI : 0;
                        // filterRoll holds the last applied pitch and filterPitch the last applied
                        // roll, as stored when a change is applied. The same near-vertical and
                        // ±180° drops as in kind 0 follow.
                        double ROLL_SENSITIVITY = pitch - tilt.filterRoll;
                        double PITCH_SENSITIVITY = roll - tilt.filterPitch;
                        if (accelY > 0.99) {
                            ROLL_SENSITIVITY = 0;
                        }
                        if (ROLL_SENSITIVITY > 180.0) {
                            ROLL_SENSITIVITY = 0;
                        }
                        if (ROLL_SENSITIVITY < -180.0) {
                            ROLL_SENSITIVITY = 0;
                        }
                        if (PITCH_SENSITIVITY > 180.0) {
                            PITCH_SENSITIVITY = 0;
                        }
                        if (PITCH_SENSITIVITY < -180.0) {
                            PITCH_SENSITIVITY = 0;
                        }
                        if (tilt.hasGravity) {
                            double v1 = ROLL_SENSITIVITY;
                            ROLL_SENSITIVITY = -PITCH_SENSITIVITY;
                            PITCH_SENSITIVITY = v1;
                        }
                        if (Math.abs(ROLL_SENSITIVITY) > 1.0 || Math.abs(PITCH_SENSITIVITY) > 1.0) {
                            tilt.tiltX = (float) (tilt.tiltX + ROLL_SENSITIVITY * 30.0F / 20.0F);
                            tilt.tiltY = (float) (tilt.tiltY - PITCH_SENSITIVITY * 30.0F / 20.0F);
                            if (Math.abs(tilt.tiltX) > 30.0F) {
                                tilt.tiltX = tilt.tiltX > 0.0F ? 1.0F * 30.0F : -1.0F * 30.0F;
                            }
                            if (Math.abs(tilt.tiltY) > 30.0F) {
                                tilt.tiltY = tilt.tiltY > 0.0F ? 1.0F * 30.0F : -1.0F * 30.0F;
                            }
                            tilt.filterPitch = roll;
                            tilt.filterRoll = pitch;
                            tilt.lastEventTime = System.currentTimeMillis();
                        }
                    }
                }
        }
    }

    /**
     * Each kind goes to a handler with an empty body, so accuracy changes have no effect on any
     * target.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        switch (kind) {
            case 0:
                handleAccelSensor(sensor, accuracy);
                break;
            case 1:
                handleMagnetSensor(sensor, accuracy);
                break;
            default:
                handleRotationSensor(sensor, accuracy);
        }
    }

    private void handleAccelSensor(Sensor sensor, int accuracy) {
    }

    private void handleMagnetSensor(Sensor sensor, int accuracy) {
    }

    private void handleRotationSensor(Sensor sensor, int accuracy) {
    }
}
