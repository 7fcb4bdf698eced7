// Stands in for the Moloco SDK internal VAST ad event d_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface d_2
