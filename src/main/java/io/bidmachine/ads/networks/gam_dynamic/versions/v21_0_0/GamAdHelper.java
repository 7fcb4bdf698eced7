/*
 * Converts between Google Mobile Ads SDK types and the wrapper's own types. It builds ad requests
 * from an AdUnit, wraps SDK errors in BMError, and turns paid values or loaded ads into
 * EstimatedPrice and InternalAdLoadData. Each load-data extractor passes its own chain of field
 * names to findEstimatedPrice, which reads the loaded object by reflection. The extractor then
 * pairs that price with the string form of the response info as the dynamic price token.
 * Extractors are marked for worker threads, and their callers post them through the ad wrapper's
 * onBackground.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;
import io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

public abstract class GamAdHelper {

    @NonNull
    public static AdManagerAdRequest buildAdRequest(@NonNull AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // Request agent
        String requestAgent = adUnit.getRequestAgent();
        // A null or empty request agent is left unset on the builder.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        // Custom targeting
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // An entry with an empty key or an empty value is skipped, so a key "tier" with an
            // empty value adds no targeting.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }

        return builder.build();
    }

    @NonNull
    public static BMError toBMError(@NonNull BMError error, @NonNull AdError adError) {
        // Keeps the caller's category, which is NoFill for loads and InternalUnknownError for show
        // failures, and attaches the SDK code and message.
        return new BMError(error, adError.getCode(), adError.getMessage());
    }

    @WorkerThread
    @Nullable
    public static InternalAdLoadData extractBannerLoadData(@Nullable BaseAdView view) {
        if (view == null) {
            return null;
        }

        // Field names walked from the banner view to the object that holds the price fields. A
        // null result or a throw anywhere on the path makes findEstimatedPrice return null.
        EstimatedPrice estimatedPrice = findEstimatedPrice(view, "zza", "zzj", "zza", "a", "a", "k", "ae");
        ResponseInfo responseInfo = view.getResponseInfo();
        // A banner without response info has no token.
        String dynamicPriceToken = responseInfo != null ? responseInfo.toString() : null;
        // Returns null only when both the price and the token are missing. Either one alone still
        // yields load data, with the other field null.
        if (estimatedPrice == null && dynamicPriceToken == null) {
            return null;
        }
        return new InternalAdLoadData(estimatedPrice, dynamicPriceToken);
    }

    @WorkerThread
    @Nullable
    public static InternalAdLoadData extractInterstitialLoadData(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }

        // Unlike the banner path, the load data is built even when no price is found.
        EstimatedPrice estimatedPrice = findEstimatedPrice(interstitialAd, "zzc", "zza", "a", "a", "k", "ae");
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        String dynamicPriceToken = responseInfo.toString();
        return new InternalAdLoadData(estimatedPrice, dynamicPriceToken);
    }


    @WorkerThread
    @Nullable
    public static InternalAdLoadData extractRewardedLoadData(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }

        // Rewarded ads walk a shorter path of their own. The token is built the same way as for
        // interstitials.
        EstimatedPrice estimatedPrice = findEstimatedPrice(rewardedAd, "zzb", "zza", "b", "k", "ae");
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        String dynamicPriceToken = responseInfo.toString();
        return new InternalAdLoadData(estimatedPrice, dynamicPriceToken);
    }

    @NonNull
    public static EstimatedPrice toEstimatedPrice(@NonNull AdValue value) {
        // Copies the SDK values one to one: getValueMicros goes in unchanged as the value, so 1500
        // micros becomes 1500.0. The currency code becomes the currency and the precision type
        // becomes the precision.
        return EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(value.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
                .build();
    }

    @WorkerThread
    @Nullable
    public static EstimatedPrice findEstimatedPrice(@NonNull Object from, @NonNull String... path) {
        try {
            Object value = ReflectionUtils.findValueByPath(from, path);
            if (value == null) {
                return null;
            }

            // b must be an Integer and c a String, or the cast throws and the catch returns null.
            // d may be any Number and is widened, so a Long 250 becomes 250.0.
            Integer bValue = (Integer) ReflectionUtils.findValue(value, "b");
            String cValue = (String) ReflectionUtils.findValue(value, "c");
            Number dValue = (Number) ReflectionUtils.findValue(value, "d");
            Double dDouble = dValue != null ? dValue.doubleValue() : null;

            // With none of the three fields present there is no price. With some present, only
            // those are set on the builder.
            if (bValue == null && cValue == null && dDouble == null) {
                return null;
            }

            EstimatedPrice.Builder builder = EstimatedPrice.newBuilder();
            if (dDouble != null) {
                builder.setValue(DoubleValue.newBuilder().setValue(dDouble).build());
            }
            if (cValue != null) {
                builder.setCurrency(StringValue.newBuilder().setValue(cValue).build());
            }
            if (bValue != null) {
                builder.setPrecision(UInt32Value.newBuilder().setValue(bValue).build());
            }
            return builder.build();
        } catch (Throwable ignored) {
            return null;
        }
    }
}
