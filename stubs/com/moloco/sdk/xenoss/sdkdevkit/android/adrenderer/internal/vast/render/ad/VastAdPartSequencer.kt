// Stands in for the Moloco SDK internal sequencer of VAST ad parts (linear, companion, non-linear)
// and their media downloader.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class VastAdPartSequencer(adRenderWrapperList: List<Any>, mediaDownloader: Any)
