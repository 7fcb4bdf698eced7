/*
 * A Boolean callback that does nothing on false. On true, it passes UserAttribution's ad network
 * and campaign name through removeByRegex and sets them as ATSDK's channel and sub-channel.
 */
package ads2

import ads.util.removeByRegex
import com.anythink.core.api.ATSDK
import com.privelor.ad_library.libbase_admob.commo.UserAttribution

class AttributionSetter : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ATSDK.setChannel(UserAttribution.adNetwork.removeByRegex())
            ATSDK.setSubChannel(UserAttribution.campaignName.removeByRegex())
        }
    }

    companion object {
        @JvmField
        val instance = AttributionSetter()
    }
}
