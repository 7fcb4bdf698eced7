// Stands in for the Moloco SDK internal events config (two flags and two strings; EventsDefaults.emptyEvent).
package com.moloco.sdk.internal.services.events

class EventsConfig(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: String, @JvmField val d: String)
