/* Stand-in for Google datatransport's internal AlarmManagerSchedulerBroadcastReceiver (Google datatransport is not served): only the static calls this app makes. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    /** A deferred argument-free step of the SDK; nothing to do in the stand-in. */
    public static void a() {
    }
}
