/* Stand-in for Unity Ads' internal a_2 (the Unity Ads SDK is not served): only the members this app calls.
   Holds an orientation value and a libGDX Matrix4 that starts as the identity. */
package com.unity3d.scar.adapter.common;

import com.badlogic.gdx.math.Matrix4;

public class a_2 {
    /** The stored value (the app keeps an EXIF orientation here); 0 until set. */
    public int u;
    /** The matrix, a com.badlogic.gdx.math.Matrix4. */
    public Object v;

    public a_2(int kind) {
        this.v = new Matrix4();
    }
}
