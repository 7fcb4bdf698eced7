// Stands in for the Moloco SDK internal companion error wrapper d_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c

class d_2(@JvmField val error: c)
