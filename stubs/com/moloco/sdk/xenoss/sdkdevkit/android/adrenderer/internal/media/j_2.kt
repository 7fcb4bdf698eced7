// Stands in for the Moloco SDK internal media-fetch failure reasons j_2 (one entry per reason).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

enum class j_2 : k_2 { a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r }
