package app.init

import com.privelor.ad_library.libbase_admob.AuraAdApp
import com.privelor.ad_library.libbase_admob.commo.EEAUtils
import com.privelor.ad_library.libbase_admob.commo.MyRemoteConfig
import com.privelor.ad_library.libbase_admob.commo.UserAttribution

import kotlin.jvm.internal.Lambda

class AttributionInitCallback(
    val app: AuraAdApp,
    // 0: attribution listener; any other value: sets up attribution when the flag is true
    val variant: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (this.variant) {
            0 -> {
                value as Boolean
                this.app.initProLinkByPromoteUser()
                return Unit
            }

            else -> {
                if ((value as Boolean)) {
                    UserAttribution.init(
                        app,
                        MyRemoteConfig.ADJUST_ID
                    )
                    EEAUtils.reportToAdjust(
                        MyRemoteConfig.ad_personalization,
                        MyRemoteConfig.ad_user_data
                    )
                    UserAttribution.addAttributionListener(AttributionInitCallback(app, 0))
                }
                this.app.onlineParameterReporting()
                return Unit
            }
        }
    }
}
