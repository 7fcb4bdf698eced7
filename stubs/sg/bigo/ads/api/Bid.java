/* Stand-in for a Bigo Ads ad's bid (the Bigo Ads SDK is not served): only the members this app calls. */
package sg.bigo.ads.api;

import android.util.Log;

public final class Bid {

    private final String slotId;

    Bid(String slotId) {
        this.slotId = slotId;
    }

    /** The stand-in can't know a price: 0. */
    public double getPrice() {
        return 0.0;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        Log.d("BigoBid", "win slot=" + slotId + " secondPrice=" + secondPrice + " secondBidder=" + secondBidder);
    }

    public void notifyLoss(double firstPrice, String firstBidder, int reason) {
        Log.d("BigoBid", "loss slot=" + slotId + " firstPrice=" + firstPrice + " firstBidder=" + firstBidder + " reason=" + reason);
    }
}
