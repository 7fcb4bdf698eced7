// Stands in for the Moloco SDK internal media result l_2: the media is available in file a.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

class l_2(@JvmField val a: File)
