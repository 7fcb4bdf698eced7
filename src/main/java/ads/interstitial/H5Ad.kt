/*
 * Adapts the H5 AdController's interstitial or rewarded ad to the AdBase contract, and adType
 * chooses which controller calls are used. loadAd and showAd run the base-class step first and
 * then pass this object to AdController as its event listener. The controller reports back through
 * onEvent with integer keys. Those keys update revenue, loadedMillis and isDisplaying, and forward
 * outcomes to adLoadListener and adShowListener. isReady combines the controller's readiness with
 * the inherited expiry flag.
 */
package ads.interstitial

import adlistener.AdLoadListener2
import android.app.Activity
import android.content.Context
import app.init.StringFogHolder
import com.privelor.ad_library.libbase_admob.adsheader.AdBase
import com.privelor.ad_library.libbase_admob.adsheader.AdFormat
import com.privelor.ad_library.libbase_admob.adsheader.AdSource
import com.privelor.ad_library.libbase_admob.adsheader.listener.AdShowListener
import com.blankj.utilcode.util.LogUtils
import com.h5.sdk.AdController
import com.h5.sdk.AdEventListener
import com.moloco.sdk.internal.publisher.j0_2

//adType 0: interstitial, 1: rewarded
class H5Ad(unitId:String,val adType:Int): AdBase(), AdEventListener {
    //监听code
    val loadedCode = 1000
    val loadFailCode = 1001

    /**
     * onEvent compares incoming keys against these values. dismissCode and completeCode both end
     * the display, but only completeCode passes true to onClose, which ShowListenerWrapper treats
     * as an earned reward by dropping and reloading the ad.
     */
    val shownCode = 1020
    val dismissCode = 1021
    val completeCode=1030
    /**
     * adType 0 asks the controller about its interstitial and every other value asks about its
     * rewarded ad; an expired ad is never ready, even when the controller reports one.
     */
    override fun isReady(): Boolean {
        return when(adType){
            0->  {
                AdController.isInterstitialReady() && !isExpired
            }
            else->{
                AdController.isRewardedReady() && !isExpired
            }
        }
    }

    /**
     * adNetwork is the text form of platformName, and adFormat is REWARDED only for adType 1, so
     * every other value is labelled INTERSTITIAL.
     */
    init {
        this.unitId=unitId
        this.platformName= AdSource.H5AD
        this.adNetwork = platformName.toString()
        this.adFormat = when(adType){
            1->AdFormat.REWARDED
            else->AdFormat.INTERSTITIAL
        }
    }

    override fun loadAd(context: Context, listener: AdLoadListener2?) {
        when(adType){
            0-> {
                super.loadAd(context, listener)
                // The controller request is made only when j0_2.g() returns true; otherwise
                // nothing here calls adLoadListener, so the caller gets no result for this
                // attempt.
                if (j0_2.g()) {
                    AdController.loadInterstitial(this)
                }
            }
            else->{
                super.loadAd(context, listener)
                if (j0_2.g()) {
                    AdController.loadRewarded(this)
                }
            }
        }
    }

    /**
     * Both adType branches handle the same keys the same way except for where the loaded revenue
     * comes from; keys matching none of the codes are ignored.
     */
    override fun onEvent(key: Int, eventInfo: String) {
        when(adType){
            0->{
                when {
                    key == shownCode -> {
                        isDisplaying = true
                        adShowListener?.onDisplayed(this)
                    }

                    key == dismissCode -> {
                        isDisplaying = false
                        adShowListener?.onClose(false, this)
                    }

                    key == completeCode -> {
                        isDisplaying = false
                        adShowListener?.onClose(true, this)
                    }

                    key == loadedCode -> {
                        // Revenue is read from the controller at the moment of the load event, and
                        // loadedMillis stamps when the ad became available.
                        this.revenue = AdController.getInterstitialRevenue()
                        loadedMillis = System.currentTimeMillis()
                        adLoadListener?.onResult(true)
                        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "Load success " + this)
                    }

                    // A failed load only reports false; revenue and loadedMillis keep whatever
                    // values they held before.
                    key == loadFailCode -> {
                        adLoadListener?.onResult(false)
                        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()), "$this onAdLoadFail:isCanShow==false")
                    }
                }
            }
            else->{
                when{
                    key==shownCode->{
                        isDisplaying=true
                        adShowListener?.onDisplayed(this)
                    }
                    key==dismissCode->{
                        isDisplaying=false
                        adShowListener?.onClose(false,this)
                    }
                    key==completeCode->{
                        isDisplaying=false
                        adShowListener?.onClose(true,this)
                    }
                    key==loadedCode->{
                        this.revenue=AdController.getRewardedRevenue()
                        loadedMillis=System.currentTimeMillis()
                        adLoadListener?.onResult(true)
                        LogUtils.dTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),"Load success "+this)
                    }

                    key==loadFailCode->{
                        adLoadListener?.onResult(false)
                        LogUtils.eTag(StringFogHolder.stringFog.decrypt(byteArrayOf(), byteArrayOf()),"$this onAdLoadFail:isCanShow==false")
                    }
                }
            }
        }
    }

    /**
     * The base show step runs before the controller displays the ad, whose shown, dismiss and
     * complete events then arrive through onEvent.
     */
    override fun showAd(activity: Activity, listener: AdShowListener?) {
        when(adType){
            0->{
                super.showAd(activity, listener)
                AdController.showInterstitial(activity,this)
            }
            else->{
                super.showAd(activity, listener)
                AdController.showRewarded(activity,this)
            }
        }
    }
}
