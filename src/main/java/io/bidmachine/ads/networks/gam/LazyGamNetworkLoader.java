/*
 * Defers a value lookup for a network ad unit until get() runs, and picks the source by type. Type
 * 0 uses GAMLoader, types 1 to 3 use GamAdUnitValues, and 4, 5 and every other code use
 * DynamicAdUnitValues from gam_dynamic.
 */
package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyGamNetworkLoader implements LazyValue {

    // Selects which factory supplies the value
    public final int type;
    public final NetworkAdUnit networkAdUnit;

    public LazyGamNetworkLoader(NetworkAdUnit networkAdUnit, int type) {
        this.type = type;
        this.networkAdUnit = networkAdUnit;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return GAMLoader.valueForAdUnit(networkAdUnit);
            case 1:
                return GamAdUnitValues.settingForAdUnit(networkAdUnit);
            case 2:
                return GamAdUnitValues.extraForAdUnit(networkAdUnit);
            case 3:
                return GamAdUnitValues.valueForAdUnit(networkAdUnit);
            case 4:
                return io.bidmachine.ads.networks.gam_dynamic.DynamicAdUnitValues.valueForAdUnit(networkAdUnit);
            case 5:
                return io.bidmachine.ads.networks.gam_dynamic.DynamicAdUnitValues.settingForAdUnit(networkAdUnit);
            // Every code not listed above, including negatives, lands here and returns the dynamic
            // extra value.
            default:
                return io.bidmachine.ads.networks.gam_dynamic.DynamicAdUnitValues.extraForAdUnit(networkAdUnit);
        }
    }

}
