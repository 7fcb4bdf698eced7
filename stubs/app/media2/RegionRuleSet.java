/* Stand-in for the OT pub-sub analytics SDK's per-region event rule sets: only the fields and the compile step this app's region table touches. The SDK's rule specs are not known, so each is empty. */
package app.media2;

import java.util.concurrent.ConcurrentHashMap;

public class RegionRuleSet {
    public static String firstSpec = "";
    public static String secondSpec = "";
    public static String russiaSpec = "";
    public static String indiaSpec = "";
    public static String fifthSpec = "";
    public static String sixthSpec = "";
    public static String seventhSpec = "";

    public static Object firstRules;
    public static Object secondRules;
    public static Object russiaRules;
    public static Object indiaRules;
    public static Object fifthRules;
    public static Object sixthRules;
    public static Object seventhRules;

    public static final ConcurrentHashMap<String, Object> rulesByRegion = new ConcurrentHashMap<>();

    /** Turns a rule spec into its rule set; the stand-in keeps the spec as it is. */
    public static Object compile(String spec) {
        return spec;
    }
}
