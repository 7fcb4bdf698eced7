/* Stand-in for PostHog's PostHogAndroidConfig (the PostHog SDK is not served): only the members this app calls. */
package com.posthog.android;

import com.posthog.PersonProfiles;

public final class PostHogAndroidConfig {
    private final String apiKey;
    private final String host;
    private PersonProfiles personProfiles;

    public PostHogAndroidConfig(String apiKey, String host) {
        this.apiKey = apiKey;
        this.host = host;
    }

    public PersonProfiles getPersonProfiles() {
        return personProfiles;
    }

    public void setPersonProfiles(PersonProfiles personProfiles) {
        this.personProfiles = personProfiles;
    }

    String getHost() {
        return host;
    }
}
