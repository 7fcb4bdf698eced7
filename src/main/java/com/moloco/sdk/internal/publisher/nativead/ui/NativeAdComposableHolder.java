/*
 * Re-exposes the same ComposableLambda instance from NativeAdComposables, which is initialized on
 * first access.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class NativeAdComposableHolder {

    public static final ComposableLambda composableLambda = NativeAdComposables.composableLambda;
}
