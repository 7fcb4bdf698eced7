/*
 * One Comparator class serves four unrelated sort orders. The kind chooses which static comparison
 * helper decides, and u carries the context that helper needs alongside the two compared elements.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.layout.LayoutCoordinates;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.mediacodec.w_2;
import io.bidmachine.media3.ui.TrackSelectionView;
import io.bidmachine.media3.ui.w0_2;

import java.util.Comparator;

public final class a_2 implements Comparator {
    // Selects which comparison compare() forwards to.
    public final int n;
    /**
     * Context per kind: a SurfaceSorter for 0, LayoutCoordinates for 1, a w_2 for 2, and for any
     * other kind another Comparator that the helper receives.
     */
    public final Object u;

    @Override
    public final int compare(Object first, Object second) {
        switch (n) {
            case 0:
                SessionConfig.OutputConfig config = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig config1 = (SessionConfig.OutputConfig) second;
                return SurfaceSorter.a((SurfaceSorter) u, config, config1);
            case 1:
                Selectable selectable = (Selectable) first;
                Selectable selectable1 = (Selectable) second;
                return SelectionRegistrarImpl.a((LayoutCoordinates) u, selectable, selectable1);
            case 2:
                // The elements pass through uncast here, so any type checks are left to
                // MediaCodecUtil.d.
                return MediaCodecUtil.d((w_2) u, first, second);
            default:
                w0_2 firstEntry = (w0_2) first;
                w0_2 secondEntry = (w0_2) second;
                return TrackSelectionView.a((Comparator) u, firstEntry, secondEntry);
        }
    }
    public a_2(Object owner, int kind) {
        this.n = kind;

        this.u = owner;
    }
}
