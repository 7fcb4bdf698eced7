// Stands in for the Moloco SDK internal publisher ad m_2: its button tracker J.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t_2

class m_2 {
    lateinit var J: t_2
}
