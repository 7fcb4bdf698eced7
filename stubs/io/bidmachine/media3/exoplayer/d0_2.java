/* Stand-in for BidMachine's internal media3 player listener events d0_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;

import java.util.List;

public class d0_2 {

    public static void c(CueGroup cueGroup, Player.Listener listener) {
        listener.onCues(cueGroup.media3);
    }

    public static void d(DeviceInfo deviceInfo, Player.Listener listener) {
        listener.onDeviceInfoChanged(deviceInfo.media3);
    }

    public static void e(VideoSize videoSize, Player.Listener listener) {
        listener.onVideoSizeChanged(videoSize.media3);
    }

    public static void f(Metadata metadata, Player.Listener listener) {
        listener.onMetadata(metadata.media3);
    }

    /** Legacy cue-list event; the list holds this SDK's own cues, not the served ones, so nothing is forwarded. */
    public static void g(List<?> cues, Player.Listener listener) {
    }

    /** Player-owned event with no value to forward; the stand-in plays nothing. */
    public static void h(d0_2 player, Player.Listener listener) {
    }
}
