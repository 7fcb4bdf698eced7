/*
 * Converts elapsed-realtime readings into wall-clock Dates, anchored to a server time captured at
 * a known elapsed reading.
 */
package app.clock;

import android.os.SystemClock;

import java.util.Date;

import app.time.DateConverter;

public final class ServerClock implements DateConverter {
    public final long elapsedBase;
    public final long serverTime;

    public ServerClock(long j) {
        this(j, SystemClock.elapsedRealtime(), 0);
    }

    @Override
    public Date toDate(long j) {
        // Example: with serverTime 1000 and elapsedBase 200, a reading of 500 becomes Date(1300).
        return new Date((j - this.elapsedBase) + this.serverTime);
    }

    public ServerClock(long j, long j2, int i) {
        this.serverTime = j;
        this.elapsedBase = j2;
    }
}
