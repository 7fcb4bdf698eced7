// Stands in for the Moloco SDK internal media-fetch failure type k_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

sealed interface k_2
