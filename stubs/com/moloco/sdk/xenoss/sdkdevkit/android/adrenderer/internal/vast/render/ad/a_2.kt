// Stands in for the Moloco SDK internal VAST ad a_2 that its view factory renders.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class a_2
