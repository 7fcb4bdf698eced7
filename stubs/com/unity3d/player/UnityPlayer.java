/* Stand-in for the Unity player's UnityPlayer (the Unity runtime is not served and cannot run on the JVM): only the members this app calls.
   Messages to the Unity scene are recorded in sentMessages ("object.method(message)"), the tests' hook. */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(gameObject + "." + method + "(" + message + ")");
    }
}
