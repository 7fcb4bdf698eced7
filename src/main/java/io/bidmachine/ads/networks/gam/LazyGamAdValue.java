/*
 * Defers a lookup on a GAM ad until get() runs. Type 0 goes to GAMLoader.valueForAd, types 1 to 4
 * go to the matching InternalGAMAd resolver, and any other type goes to resolveAdValue.
 */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyGamAdValue implements LazyValue {

    // Selects which factory supplies the value
    public final int type;
    public final InternalGAMAd ad;

    public LazyGamAdValue(InternalGAMAd ad, int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return GAMLoader.valueForAd(ad);
            case 1:
                return InternalGAMAd.resolveAdResponse(ad);
            case 2:
                return InternalGAMAd.resolveAdState(ad);
            case 3:
                return InternalGAMAd.resolveAdInfo(ad);
            case 4:
                return InternalGAMAd.resolveAdExtras(ad);
            // Also reached by negative or out-of-range type codes.
            default:
                return InternalGAMAd.resolveAdValue(ad);
        }
    }

}
