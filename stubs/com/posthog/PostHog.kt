/* Stand-in for PostHog's PostHog entry point (the PostHog SDK is not served): only the members this app calls.
   Written in Kotlin because the app calls capture with a named argument (properties = ...), which a Java
   method cannot take. Captured events keep nothing beyond one log line. */
package com.posthog

import android.util.Log

object PostHog {
    @JvmStatic
    fun capture(event: String, properties: Map<String, Any>? = null) {
        Log.d("PostHog", "capture $event properties=$properties")
    }
}
