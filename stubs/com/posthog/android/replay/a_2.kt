// Stands in for PostHog's shrunk root-view listener (com.posthog.android.replay.a_2): holds the replay integration it reports to.
package com.posthog.android.replay

class a_2(@JvmField val a: Any?)
