// Stands in for the Moloco SDK internal ad overlay type n_2 drawn over a VAST ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface n_2
