package ads2

import textutil.removeByRegex
import com.anythink.core.api.ATSDK
import com.privelor.ad_library.libbase_admob.commo.UserAttribution

class AttributionSetter : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ATSDK.setChannel(removeByRegex(UserAttribution.adNetwork))
            ATSDK.setSubChannel(removeByRegex(UserAttribution.campaignName))
        }
    }

    companion object {
        @JvmField
        val instance = AttributionSetter()
    }
}
