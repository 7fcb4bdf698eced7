/* Stand-in for Unity LevelPlay's LevelPlayConfiguration (the LevelPlay SDK is not served): handed to LevelPlayInitListener; the app reads none of its members. */
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
    LevelPlayConfiguration() {
    }
}
