/* Stand-in for what Bigo Ads' ad requests share (the Bigo Ads SDK is not served): the slot id. */
package sg.bigo.ads.api;

public abstract class AdRequest {

    private final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }

    String getSlotId() {
        return slotId;
    }
}
