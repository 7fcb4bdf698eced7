// Stands in for the Moloco SDK internal EventFilter (its default event config is set by EventsFactory).
package com.moloco.sdk.internal.services.events

class EventFilter {
    var defaultEvent: EventsConfig? = null
}
