// Stands in for the Moloco SDK media stream status type (in progress, complete, failure).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

abstract class StreamStatus
