package com.privelor.ad_library.libbase_admob.commo

import androidx.annotation.Keep
import app.init.StringFogHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale
import java.util.Random

@Keep
object EEAUtils
{
    // Country codes treated as EEA
    private val eeaAar = listOf(
        StringFogHolder.impl.decrypt(byteArrayOf(-3, 28), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
        StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
    )

    /**
     * Returns 1, except for EEA users outside the given percentage rate, who get 0.
     */
    private fun getAdPersonalizationValue(rate: Long): Int =
        if (rate == 100L || !isEEA() || Random().nextInt(100) + 1 <= rate) 1 else 0

    private fun isEEA(): Boolean
    {
        val locale: Locale? = Utils.getApp().resources.configuration.locales[0]
        return locale?.country in eeaAar
    }

    fun reportToAdjust(
        adPersonalizationRate: Long = 100L,
        adUserDataRate: Long = 100L,
    )
    {
        val eeaVal  = when {
            isEEA() -> StringFogHolder.impl.decrypt(byteArrayOf(-23), byteArrayOf())
            else -> StringFogHolder.impl.decrypt(byteArrayOf(-45), byteArrayOf())
        }
        val adjustThirdPartySharing = AdjustThirdPartySharing(null)

        adjustThirdPartySharing.addGranularOption(
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            eeaVal)

        val adPersonalizationVal: Int = getAdPersonalizationValue(adPersonalizationRate)
        adjustThirdPartySharing.addGranularOption(
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            "$adPersonalizationVal")

        val adUserDataVal: Int = getAdPersonalizationValue(adUserDataRate)
        adjustThirdPartySharing.addGranularOption(
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            "$adUserDataVal")
        Adjust.trackThirdPartySharing(adjustThirdPartySharing)
        val country = Utils.getApp().resources.configuration.locales[0]?.country

        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            "AdjustObj, DMA online params: ad_personalization=$adPersonalizationRate ad_user_data=$adUserDataRate")
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
            "AdjustObj, send DMA: country=${country}${eeaVal} ad_personalization=$adPersonalizationVal ad_user_data=$adUserDataVal")
    }
}
