package com.privelor.launcherhsdprosdio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The junk-clean result's backdrop shown while the freed size counts down. */
class ClearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
