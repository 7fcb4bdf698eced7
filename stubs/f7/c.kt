/* Stand-in for SmartRefreshLayout's SpinnerStyle constants under their optimizer names (f7.c):
 * d Translate, e FixedBehind. */
package f7

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

object c {
    @JvmField
    val d: SpinnerStyle = SpinnerStyle.Translate

    @JvmField
    val e: SpinnerStyle = SpinnerStyle.FixedBehind
}
