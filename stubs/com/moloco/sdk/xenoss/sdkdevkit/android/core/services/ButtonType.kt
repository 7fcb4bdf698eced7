// Stands in for the Moloco SDK button type.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class ButtonType
