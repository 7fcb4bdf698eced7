/* Stand-in for Unity LevelPlay's LevelPlayInitRequest (the LevelPlay SDK is not served): only the members this app calls. */
package com.unity3d.mediation;

import java.util.ArrayList;
import java.util.List;

public final class LevelPlayInitRequest {
    private final String appKey;
    private final List<LevelPlay.AdFormat> legacyAdFormats;

    private LevelPlayInitRequest(String appKey, List<LevelPlay.AdFormat> legacyAdFormats) {
        this.appKey = appKey;
        this.legacyAdFormats = legacyAdFormats;
    }

    String getAppKey() {
        return appKey;
    }

    List<LevelPlay.AdFormat> getLegacyAdFormats() {
        return legacyAdFormats;
    }

    public static final class Builder {
        private final String appKey;
        private final List<LevelPlay.AdFormat> legacyAdFormats = new ArrayList<>();

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder withLegacyAdFormats(List<LevelPlay.AdFormat> adFormats) {
            legacyAdFormats.clear();
            legacyAdFormats.addAll(adFormats);
            return this;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest(appKey, new ArrayList<>(legacyAdFormats));
        }
    }
}
