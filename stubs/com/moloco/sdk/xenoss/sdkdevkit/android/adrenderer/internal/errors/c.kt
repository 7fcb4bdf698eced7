// Stands in for the Moloco SDK internal VAST companion error c.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class c
