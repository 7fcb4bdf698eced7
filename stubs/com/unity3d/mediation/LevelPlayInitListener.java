/* Stand-in for Unity LevelPlay's LevelPlayInitListener (the LevelPlay SDK is not served): only the members this app calls. */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);
}
