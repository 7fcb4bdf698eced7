// Stands in for the Moloco SDK internal VAST ad events without data (b_2.a … b_2.h).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

enum class b_2 : d_2 { a, b, c, d, e, f, g, h }
