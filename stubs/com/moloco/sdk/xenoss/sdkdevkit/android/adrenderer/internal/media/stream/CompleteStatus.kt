// Stands in for the Moloco SDK media stream status of a finished download.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

class CompleteStatus : StreamStatus()
