/* Stand-in for Chartboost's internal v2_2 (the Chartboost SDK is not served): only the members this app calls. */
package com.chartboost.sdk.impl;

import kotlin.jvm.functions.Function2;

public final class v2_2 {
    public static final v2_2 a = new v2_2();

    private v2_2() {
    }

    /** Compares through the function: its result as an int when it is a number, else 0. */
    public <T> int a(Function2<? super T, ? super T, ?> function, T first, T second) {
        Object result = function.invoke(first, second);
        return result instanceof Number ? ((Number) result).intValue() : 0;
    }
}
