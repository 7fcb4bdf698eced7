package app.launcher

import com.chartboost.sdk.impl.v2_2

import java.util.Comparator

/**
 * {@code Comparator} that delegates the comparison to the given two-argument function.
 * (SAM conversions implementation.)
 */
class FunctionComparator<T>(
    val function: kotlin.Function2<T, T, kotlin.Any?>,
    val mode: Int
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Mode 0 needs the function to return a Number, or the cast throws ClassCastException.
        return if(mode == 0){
            (function(o1, o2) as Number).toInt()
        } else {
            v2_2.a.a(function, o1, o2)
        }

    }
}
