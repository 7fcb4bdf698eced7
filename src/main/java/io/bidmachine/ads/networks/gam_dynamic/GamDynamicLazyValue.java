/*
 * Defers one of the cache's value factories until it is first read; the index fixed at
 * construction chooses which factory runs against the owner.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class GamDynamicLazyValue implements LazyValue {

    public final int index;
    public final GamDynamicAdCache owner;

    public GamDynamicLazyValue(GamDynamicAdCache owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // Picks one of the owner's lazy value factories by index.
    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return GamDynamicAdCache.createFirstLazyValue(owner);
            case 1:
                return GamDynamicAdCache.createSecondLazyValue(owner);
            case 2:
                return GamDynamicAdCache.createThirdLazyValue(owner);
            // Any index other than 0, 1 or 2, such as 3 or -1, falls through to the fallback
            // factory.
            default:
                return GamDynamicAdCache.createFallbackLazyValue(owner);
        }
    }
}
