/*
 * Builds bidding signals for three ad formats. showAd maps the request's ordinal to a fixed signal
 * key and passes it to loadAd. loadAd builds an ad request from signalFactory and calls
 * QueryInfo.generate. The signal goes to a QueryInfoCallback keyed by that key, holding an
 * SdkDispatcher that wraps the caller's listener and callback. signalFactory is dereferenced
 * without a check, so it must be assigned before either method runs.
 */
package app.ads.scar;

import app.admob.AdMobRequestFactory;
import app.adtype.AdLoadRequest;
import app.media2.SdkDispatcher;
import scar.QueryInfoCallback;
import app.util.AppUtils2;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

public final class ScarQueryInfoAdapter extends AppUtils2
{
	public AdMobRequestFactory signalFactory;

	@Override
	public final void loadAd( Context context, String adUnitId, AdLoadRequest request, a_2 listener, SdkDispatcher callback)
	{
		AdRequest adRequest = this.signalFactory.newRequestBuilder().build();
		SdkDispatcher wrapper = new SdkDispatcher(listener, callback, 23);
		QueryInfoCallback qInfoCallback = new QueryInfoCallback(1);
		qInfoCallback.key = adUnitId;
		qInfoCallback.dispatcher = wrapper;
		QueryInfo.generate(context, getAdFormat(request), adRequest, qInfoCallback);
	}

	@Override
	public final void showAd( Context context, AdLoadRequest request, a_2 listener, SdkDispatcher callback)
	{
		String adUnitId = "";
		// Ordinals 0, 1 and 2 pick the interstitial, rewarded and banner keys. Any other ordinal
		// leaves the key empty but still calls loadAd, where getAdFormat then yields UNKNOWN.
		switch (request.ordinal())
		{
			case 0:
				adUnitId = "gmaScarBiddingInterstitialSignal";
				break;
			case 1:
				adUnitId = "gmaScarBiddingRewardedSignal";
				break;
			case 2:
				adUnitId = "gmaScarBiddingBannerSignal";
				break;
		}
		loadAd(context, adUnitId, request, listener, callback);
	}

	public final AdFormat getAdFormat( AdLoadRequest request)
	{
		switch (request.ordinal())
		{
			case 0:
				return AdFormat.INTERSTITIAL;
			case 1:
				return AdFormat.REWARDED;
			case 2:
				return AdFormat.BANNER;
			default:
				return AdFormat.UNKNOWN;
		}
	}
}
