/*
 * Loads the region rule tables once, when the class loads. Each spec is compiled into its static
 * slot on RegionRuleSet, and the India and Russia sets are registered under their country codes. A
 * fresh RegionRuleSet is published as RULES.
 */
package app.media2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RegionRules {
    public static final RegionRuleSet RULES;

    static {
        RegionRuleSet ruleSet = new RegionRuleSet();
        RegionRuleSet.firstRules = RegionRuleSet.compile(RegionRuleSet.firstSpec);
        RegionRuleSet.secondRules = RegionRuleSet.compile(RegionRuleSet.secondSpec);
        RegionRuleSet.russiaRules = RegionRuleSet.compile(RegionRuleSet.russiaSpec);
        RegionRuleSet.indiaRules = RegionRuleSet.compile(RegionRuleSet.indiaSpec);
        RegionRuleSet.fifthRules = RegionRuleSet.compile(RegionRuleSet.fifthSpec);
        RegionRuleSet.sixthRules = RegionRuleSet.compile(RegionRuleSet.sixthSpec);
        RegionRuleSet.seventhRules = RegionRuleSet.compile(RegionRuleSet.seventhSpec);

        // Region-specific rule sets are looked up by country code.
        ConcurrentHashMap rules = RegionRuleSet.rulesByRegion;
        // These puts store the compiled sets, so they must run after the compile calls above, or
        // they would register unset values.
        rules.put("IN", RegionRuleSet.indiaRules);
        rules.put("RU", RegionRuleSet.russiaRules);
        // RULES is assigned last, after every static table has been filled.
        RULES = ruleSet;
    }
}
