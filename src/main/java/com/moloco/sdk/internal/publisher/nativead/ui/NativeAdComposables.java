/*
 * Creates one ComposableLambda when the class loads, with a fixed key and recomposition tracking
 * off, shared by every caller.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NativeAdComposables {

    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1019496058, false, NativeAdContentLambda.INSTANCE);
}
