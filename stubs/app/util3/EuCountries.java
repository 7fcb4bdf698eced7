/* Stand-in for the OT pub-sub analytics SDK's EU country list: the set its trackers read under two names. */
package app.util3;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EuCountries {
    public static final Set<String> codes = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    public static final Set<String> countries = codes;
}
