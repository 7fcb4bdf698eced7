// Stands in for the Moloco SDK media failure type: the media-fetch failure type k_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

typealias MediaFailure = k_2
