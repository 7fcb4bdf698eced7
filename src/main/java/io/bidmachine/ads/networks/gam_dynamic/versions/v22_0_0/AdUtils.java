/*
 * Static helpers shared by the ad adapters. They build an ad request from an ad unit's
 * configuration, map SDK errors into BMError, and collect load data after a load. Load data pairs
 * an estimated price with the ad's response info as a string. The price is read by reflection from
 * fields inside the loaded ad object. Paid events instead convert the SDK's AdValue directly into
 * the same EstimatedPrice message. Every reflective read returns null on failure rather than
 * throwing.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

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
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

public abstract class AdUtils {

    /**
     * Builds a new request on each call. The request agent and each targeting pair are added only
     * when non-empty. Example: targeting {a=1, b=""} adds only a=1, and an empty map gives a plain
     * request.
     */
    @NonNull
    public static AdManagerAdRequest buildAdRequest(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        Map<String, String> customTargeting = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> targetingEntry : customTargeting.entrySet()) {
            String key = targetingEntry.getKey();
            String value = targetingEntry.getValue();
            // TextUtils.isEmpty is true for null as well as "", so null keys and values are
            // skipped too.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Keeps the given BMError as the base and adds the SDK's code and message. Load failures here
     * pass NoFill and show failures pass InternalUnknownError.
     */
    @NonNull
    public static BMError toBMError(@NonNull BMError bidMachineNetworkError, @NonNull AdError networkError) {
        return new BMError(bidMachineNetworkError, networkError.getCode(), networkError.getMessage());
    }

    /**
     * Returns null for a null view, and also when neither a price nor response info was found.
     * Otherwise either part inside the result may be null.
     */
    @Nullable
    @WorkerThread
    public static InternalAdLoadData toBannerLoadData(@Nullable BaseAdView baseAdView) {
        if (baseAdView == null) {
            return null;
        }

        // Field names are walked in order from the view to the price holder. If the path cannot be
        // followed, extractEstimatedPrice yields null instead of throwing.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(baseAdView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = baseAdView.getResponseInfo();
        String gamResponseInfo = responseInfo != null ? responseInfo.toString() : null;
        if (estimatedPrice != null || gamResponseInfo != null) {
            return new InternalAdLoadData(estimatedPrice, gamResponseInfo);
        }
        return null;
    }

    /**
     * Unlike the banner variant, returns load data for any non-null ad, even when no price could
     * be read.
     */
    @Nullable
    @WorkerThread
    public static InternalAdLoadData toInterstitialLoadData(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(interstitialAd, new String[]{"zzc", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        String gamResponseInfo = responseInfo.toString();
        return new InternalAdLoadData(estimatedPrice, gamResponseInfo);
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData toRewardedLoadData(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        // Each ad class has its own path, because each walk starts from a different object.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(rewardedAd, new String[]{"zzb", "zza", "b", "k", "ae"});
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        String gamResponseInfo = responseInfo.toString();
        return new InternalAdLoadData(estimatedPrice, gamResponseInfo);
    }

    /**
     * Copies all three AdValue parts without reflection. The value stays in micros, so 1500000
     * becomes 1500000.0, not 1.5.
     */
    @NonNull
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(@NonNull AdValue adValue) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    /**
     * Returns null when the path ends in null, when all three fields are null, or when anything
     * throws. Every Throwable is swallowed, including a ClassCastException from a field of an
     * unexpected type.
     */
    @Nullable
    @WorkerThread
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(@NonNull Object from,
                                                                        @NonNull String[] path) {
        try {
            Object responseAdapterObject = ReflectionUtils.findValueByPath(from, path);
            if (responseAdapterObject == null) {
                return null;
            }

            // Fields of the reflected price object:
            // - Field `b` (Integer) is for precision type
            // - Field `c` (String) is for currency code
            // - Field `d` (Number) is for value micros
            Integer precisionType = (Integer) ReflectionUtils.findValue(responseAdapterObject, "b");
            String currencyCode = (String) ReflectionUtils.findValue(responseAdapterObject, "c");
            Double valueMicros = null;
            // Read as Number so any numeric field type converts; a long 250000 becomes 250000.0.
            Number valueMicrosNumber = (Number) ReflectionUtils.findValue(responseAdapterObject, "d");
            if (valueMicrosNumber != null) {
                valueMicros = valueMicrosNumber.doubleValue();
            }

            // A partial price is still returned. If only the currency is found, the result has a
            // currency but no value or precision.
            if (precisionType != null || currencyCode != null || valueMicros != null) {
                Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                if (valueMicros != null) {
                    builder.setValue(DoubleValue.newBuilder().setValue(valueMicros).build());
                }
                if (currencyCode != null) {
                    builder.setCurrency(StringValue.newBuilder().setValue(currencyCode).build());
                }
                if (precisionType != null) {
                    builder.setPrecision(UInt32Value.newBuilder().setValue(precisionType).build());
                }
                return builder.build();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
