// Stands in for the Moloco SDK internal render error d_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class d_2
