// Stands in for the Moloco SDK internal VAST model key under which tracking entries are grouped.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class VastKey
