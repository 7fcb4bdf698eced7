// Stands in for the Moloco SDK internal analytics event type d_2.
package com.moloco.sdk.acm.db

enum class d_2 { COUNT, TIMER }
