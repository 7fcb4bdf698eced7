// Stands in for the Moloco SDK internal event type a DEC controller emits.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

interface AdShowRunnable
