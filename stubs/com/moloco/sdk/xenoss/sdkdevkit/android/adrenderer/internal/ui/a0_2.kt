// Stands in for the Moloco SDK internal composable part a0_2 shown after the countdown button (the SDK is not served): only what callers name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

interface a0_2
