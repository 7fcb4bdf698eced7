package com.privelor.ad_library.libbase_admob.commo

import android.util.ArraySet
import androidx.annotation.Keep
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

@Keep
object ADCountUtils
{
    fun report(adBase: AdBase)
    {
        LogUtils.dTag(StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()), "${adBase.revenue * 1000}")
        try
        {
            val platformADUnitIds: List<Any?>? = GsonUtils.fromJson(
                FBVal.getString(
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf()),
                    StringFogHolder.impl.decrypt(byteArrayOf(), byteArrayOf())
                ),
                ObjectListToken().type
            )
            val reported = ArraySet<Any?>()

            for (id in platformADUnitIds!!)
            {
                // Non-null entries fail the element cast
                if (id != null)
                    throw ClassCastException()

                val adSource = when (adBase.adFormat)
                {
                    AdFormat.BANNER -> AdSource.MAX
                    AdFormat.BANNER_COLLAPSIBLE -> AdSource.MAX
                    AdFormat.INTERSTITIAL -> AdSource.MAX
                    AdFormat.NATIVE -> AdSource.MAX
                    AdFormat.REWARDED -> AdSource.MAX
                    AdFormat.SPLASH -> AdSource.MAX
                }
                throw NullPointerException()
            }

            for (entry in reported)
            {
                if (entry == null)
                    throw NullPointerException()
                throw ClassCastException()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
