// Stands in for the Moloco SDK internal MRAID full-screen ad that asks to be closed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

interface MraidCloseHandler
