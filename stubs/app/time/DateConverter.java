/* Stand-in for ThinkingData's calibrated-time interface (the SDK is not served): turns an elapsedRealtime reading into a date. */
package app.time;

import java.util.Date;

public interface DateConverter {
    Date toDate(long elapsedRealtime);
}
