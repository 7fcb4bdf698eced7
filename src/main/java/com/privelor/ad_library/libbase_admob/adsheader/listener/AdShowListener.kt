package com.privelor.ad_library.libbase_admob.adsheader.listener

import androidx.annotation.Keep

import com.privelor.ad_library.libbase_admob.adsheader.AdBase

/**
 * Displayed: khi quảng cáo bắt đầu hiển thị thành công cho user
 */
@Keep
interface AdShowListener {

    fun onDisplayed(adBase: AdBase)

    /**
     * @param completed Quảng cáo đã hiển thị xong cho user hay chưa?
     */
    fun onClose(completed: Boolean, adBase: AdBase?)
}
