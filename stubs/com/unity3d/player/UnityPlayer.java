/* Stand-in for the Unity player's UnityPlayer (the Unity runtime is not served and cannot run on the JVM): only the members this app calls.
   Messages to the Unity scene are dropped. */
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
    }
}
