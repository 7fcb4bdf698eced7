/* Stand-in for PostHog's PersonProfiles (the PostHog SDK is not served): only the members this app calls. */
package com.posthog;

public enum PersonProfiles {
    ALWAYS
}
