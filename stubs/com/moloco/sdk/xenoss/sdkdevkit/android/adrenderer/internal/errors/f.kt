// Stands in for the Moloco SDK internal renderer error codes f.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

enum class f {
    NATIVE_AD_IMAGE_ASSET_MEDIA_FETCH_ERROR,
    NATIVE_AD_IMAGE_PREPARE_ASSET_UNKNOWN_ERROR,
    NATIVE_AD_VIDEO_ASSET_MEDIA_NOT_ENOUGH_ERROR,
    NATIVE_AD_VIDEO_ASSET_MEDIA_FETCH_ERROR
}
