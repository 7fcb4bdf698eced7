// Stands in for the Moloco SDK internal companion countdown state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class CountdownState
