package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Input;

/**
 * The sensor arrays of a DefaultAndroidInput for app.parallax.SensorListener kind 1, which sits
 * outside this package and so cannot reach the protected fields. The arrays are the input's own,
 * so values written here land in the input.
 */
public final class AndroidInputSensorValues {
    public final float[] accelerometerValues;
    public final float[] magneticValues;
    public final float[] gyroscopeValues;
    public final float[] rotationVectorValues;
    public final Input.Orientation nativeOrientation;

    public AndroidInputSensorValues(DefaultAndroidInput input) {
        accelerometerValues = input.accelerometerValues;
        magneticValues = input.magneticFieldValues;
        gyroscopeValues = input.gyroscopeValues;
        rotationVectorValues = input.rotationVectorValues;
        nativeOrientation = input.nativeOrientation;
    }
}
