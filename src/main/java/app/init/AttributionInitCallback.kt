/*
 * One-argument Boolean callback whose variant chooses its job. With any nonzero variant and a true
 * flag, it sets up UserAttribution with the Adjust id, reports the consent values, and then
 * listens for attributions. Online parameter reporting runs whatever the flag. Variant 0 ignores
 * the flag and starts promoted-user link setup.
 */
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
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (this.variant) {
            0 -> {
                this.app.initProLinkByPromoteUser()
                return Unit
            }

            else -> {
                if (value) {
                    UserAttribution.init(
                        app,
                        MyRemoteConfig.ADJUST_ID
                    )
                    EEAUtils.reportToAdjust(
                        MyRemoteConfig.ad_personalization,
                        MyRemoteConfig.ad_user_data
                    )
                    // The listener is a new variant-0 instance, registered only after init and the
                    // consent report have run.
                    UserAttribution.addAttributionListener(AttributionInitCallback(app, 0))
                }
                this.app.onlineParameterReporting()
                return Unit
            }
        }
    }
}
