/*
 * Builds AdMob ad requests that carry a request agent taken from publisherConfig and an extras
 * bundle registered for AdMobAdapter. buildRequest adds the ad string only when it is not empty.
 */
package app.admob;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.smaato.sdk.core.remoteconfig.publisher.d_2;

public final class AdMobRequestFactory {
    public d_2 publisherConfig;

    public final AdRequest buildRequest(String adString) {
        // An empty ad string yields a plain request. adString must not be null, since isEmpty is
        // called on it.
        if (adString.isEmpty()) {
            return newRequestBuilder().build();
        }
        return newRequestBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder newRequestBuilder() {
        // publisherConfig must be assigned before this runs, because its target field is read and
        // cast to String for the request agent.
        return new AdRequest.Builder().setRequestAgent((String) this.publisherConfig.target).addNetworkExtrasBundle(AdMobAdapter.class, com.anythink.basead.ui.improveclick.incentivetask.a_2.h("query_info_type", "requester_type_5"));
    }
}
