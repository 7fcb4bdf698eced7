/*
 * Provides a single Comparator whose behaviour is fixed by kind at construction. Each compare call
 * casts both arguments to the type that kind expects and passes them to one comparison routine.
 * Kinds 0 to 28 each choose a routine, and every other value, including negatives, falls through
 * to i_2.a. Every cast target is non-null, so null arguments throw, and so does an element type
 * that does not match kind.
 */
package sorting

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.android.LayoutIntrinsicsKt
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.extractor.metadata.mp4.SlowMotionData

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
import com.smaato.sdk.core.csm.Network
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource

import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.GAMUnitData
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam.VersionManager
import io.bidmachine.ads.networks.gam.versions.VersionWrapper
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.b0_2
import io.bidmachine.ads.networks.gam_dynamic.d_2
import io.bidmachine.ads.networks.gam_dynamic.f0_2
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl
import io.bidmachine.media3.exoplayer.offline.Download
import io.bidmachine.media3.exoplayer.offline.m_2
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.b_2
import io.bidmachine.media3.exoplayer.trackselection.c
import io.bidmachine.media3.exoplayer.trackselection.g
import io.bidmachine.media3.exoplayer.trackselection.i_2
import io.bidmachine.protobuf.Waterfall

import java.io.File

/** Comparator that delegates to one of several comparison routines selected by [kind]. */
class ComparatorDispatcher(
    @JvmField val kind: Int,
) : Comparator<Any?> {

    /**
     * The unchecked casts come from the generic targets, Pair in kind 2 and the Lists in kinds 23
     * to 26, whose element types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {

        0 -> CsmRemoteSource.a(a as Network, b as Network)

        1 -> LayoutNode.a(a as LayoutNode, b as LayoutNode)

        2 -> LayoutIntrinsicsKt.a(a as Pair<*, *>, b as Pair<*, *>)

        3 -> LeastRecentlyUsedCacheEvictor.a(a as CacheSpan, b as CacheSpan)

        4 -> SlowMotionData.Segment.b(a as SlowMotionData.Segment, b as SlowMotionData.Segment)

        // Kinds 4, 5 and 12 call same-named Segment routines from three packages, and the full
        // names keep the imported SlowMotionData from being chosen.
        5 -> com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.b(
            a as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment,
            b as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment,
        )

        // Kinds 3, 6 and 19 likewise use three distinct CacheSpan classes, so spans from one
        // package fail the casts of the others.
        6 -> com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.a(
            a as com.google.android.exoplayer2.upstream.cache.CacheSpan,
            b as com.google.android.exoplayer2.upstream.cache.CacheSpan,
        )

        // Boxed Float or Int values fail this cast rather than being widened.
        7 -> (a as Double).compareTo(b as Double)

        // Kinds 8 and 9 both accept Files, so swapping them changes the order without any cast
        // error.
        8 -> CrashlyticsReportPersistence.d(a as File, b as File)

        9 -> CrashlyticsReportPersistence.c(a as File, b as File)

        // reverse order of j0_2.a
        10 -> {
            val vr1 = a as i0_2
            val vr2 = b as i0_2
            // The arguments are swapped. If j0_2.a yields 1 for a and 3 for b, the result is
            // positive, so b sorts first.
            j0_2.a(vr2).compareTo(j0_2.a(vr1))
        }

        // reverse order of j0_2.a applied to each element's h
        11 -> {
            // Only h is passed on, so two q values with equal h compare as equal.
            val vr1 = (a as q).h
            val vr2 = (b as q).h
            j0_2.a(vr2).compareTo(j0_2.a(vr1))
        }

        12 -> io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment.b(
            a as io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment,
            b as io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData.Segment,
        )

        13 -> GAMLoader.d(a as InternalGAMAd, b as InternalGAMAd)
        14 -> GAMLoader.b(a as GAMUnitData, b as GAMUnitData)
        15 -> VersionManager.a(a as VersionWrapper, b as VersionWrapper)
        16 -> d_2.e(a as InternalAd, b as InternalAd)
        17 -> b0_2.a(
            a as io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper,
            b as io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper,
        )
        18 -> f0_2.f(a as Waterfall.Configuration.AdUnit, b as Waterfall.Configuration.AdUnit)
        19 -> io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor.a(
            a as io.bidmachine.media3.datasource.cache.CacheSpan,
            b as io.bidmachine.media3.datasource.cache.CacheSpan,
        )
        20 -> BaseUrlExclusionList.a(a as BaseUrl, b as BaseUrl)
        21 -> m_2.a(a as Download, b as Download)
        22 -> BaseTrackSelection.a(a as Format, b as Format)

        // Because of erasure, a list with the wrong element type passes the cast and can fail only
        // inside compareSelections.
        23 -> g.compareSelections(a as List<g>, b as List<g>)
        24 -> b_2.compareSelections(a as List<b_2>, b as List<b_2>)
        25 -> c.compareSelections(a as List<c>, b as List<c>)
        26 -> i_2.compareSelections(a as List<i_2>, b as List<i_2>)
        // A Long or Short argument throws here instead of being converted.
        27 -> DefaultTrackSelector.c(a as Int, b as Int)
        // Kind 28 and the fallback both take i_2 but use routines b and a.
        28 -> i_2.b(a as i_2, b as i_2)
        else -> i_2.a(a as i_2, b as i_2)
    }
}
