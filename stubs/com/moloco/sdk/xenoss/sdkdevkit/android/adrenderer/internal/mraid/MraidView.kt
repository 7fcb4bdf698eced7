// Stands in for the Moloco SDK internal MRAID ad holding the view it shows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.view.View

open class MraidView(@JvmField var view: View?) : MraidCloseHandler
