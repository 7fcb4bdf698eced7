/* Stand-in for BidMachine's internal media3 UI class s_2 (the SDK is not served): only the members this app calls. */
package io.bidmachine.media3.ui;

import android.view.View;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;

public class s_2 {

    /** Track-row click body; the stand-in shows no player controls. */
    public static void a(s_2 source, Player player, TrackGroup trackGroup, q selection, View view) {
    }
}
