/* Stand-in for the OT pub-sub analytics SDK's region lookup: the device locale's country. */
package app.util3;

import java.util.Locale;

public class RegionDetector {
    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
