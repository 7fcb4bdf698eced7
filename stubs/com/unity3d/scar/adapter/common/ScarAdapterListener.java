/* Stand-in for Unity Ads' ScarAdapterListener (the Unity Ads SDK is not served): only the members this app calls (none beyond the type). */
package com.unity3d.scar.adapter.common;

public interface ScarAdapterListener {
}
