/* SmartRefreshLayout (refresh-layout-kernel 3.0.0-alpha) members under the optimizer names the
 * app's copied kernel code uses (app.media2.OtMessageStore), pointed at the real ones. In the
 * library's own package, so its protected members can be reached. */
package com.scwang.smart.refresh.layout

import android.view.animation.Interpolator
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshContent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

var SmartRefreshLayout.u: Int
    get() = mSpinner
    set(value) { mSpinner = value }
var SmartRefreshLayout.T0: Int
    get() = mHeaderBackgroundColor
    set(value) { mHeaderBackgroundColor = value }
var SmartRefreshLayout.U0: Int
    get() = mFooterBackgroundColor
    set(value) { mFooterBackgroundColor = value }
var SmartRefreshLayout.N0
    get() = mPaint
    set(value) { mPaint = value }
val SmartRefreshLayout.K0 get() = mRefreshHeader
val SmartRefreshLayout.L0 get() = mRefreshFooter
val SmartRefreshLayout.M0 get() = mRefreshContent
val SmartRefreshLayout.P0 get() = mKernel
val SmartRefreshLayout.Q0 get() = f7.b_2.of(mState)
val SmartRefreshLayout.R0 get() = f7.b_2.of(mViceState)
val SmartRefreshLayout.S: Interpolator get() = mReboundInterpolator
val SmartRefreshLayout.reboundDuration: Int get() = mReboundDuration
val SmartRefreshLayout.z0: Int get() = mHeaderHeight
val SmartRefreshLayout.B0: Int get() = mFooterHeight
val SmartRefreshLayout.D0: Int get() = mHeaderInsetStart
val SmartRefreshLayout.E0: Int get() = mFooterInsetStart
val SmartRefreshLayout.F0: Float get() = mHeaderMaxDragRate
val SmartRefreshLayout.G0: Float get() = mFooterMaxDragRate
val SmartRefreshLayout.H0: Float get() = mHeaderTriggerRate
val SmartRefreshLayout.I0: Float get() = mFooterTriggerRate
val SmartRefreshLayout.C: Float get() = mLastTouchX
val SmartRefreshLayout.L: Int get() = mHeaderTranslationViewId
val SmartRefreshLayout.M: Int get() = mFooterTranslationViewId
val SmartRefreshLayout.U: Boolean get() = mEnableRefresh
val SmartRefreshLayout.V: Boolean get() = mEnableLoadMore
val SmartRefreshLayout.W: Boolean get() = mEnableClipHeaderWhenFixedBehind
val SmartRefreshLayout.a0: Boolean get() = mEnableClipFooterWhenFixedBehind
val SmartRefreshLayout.b0: Boolean get() = mEnableHeaderTranslationContent
val SmartRefreshLayout.c0: Boolean get() = mEnableFooterTranslationContent
val SmartRefreshLayout.d0: Boolean get() = mEnableFooterFollowWhenNoMoreData
val SmartRefreshLayout.p0: Boolean get() = mFooterNoMoreData
val SmartRefreshLayout.q0: Boolean get() = mFooterNoMoreDataEffective
val SmartRefreshLayout.f1 get() = SmartRefreshLayout.sDefaultMarginLP

fun SmartRefreshLayout.g(endSpinner: Int, startDelay: Int, interpolator: Interpolator?, duration: Int) =
    animSpinner(endSpinner, startDelay, interpolator, duration)
fun SmartRefreshLayout.o(enable: Boolean) = isEnableRefreshOrLoadMore(enable)
fun SmartRefreshLayout.p(enable: Boolean, component: RefreshComponent?) = isEnableTranslationContent(enable, component)
/**
 * Takes an f7.b_2 rather than the library's RefreshState and passes on its state field, as do
 * setViceState and RefreshKernel.l below; Q0 and R0 read mState and mViceState back through
 * f7.b_2.of.
 */
fun SmartRefreshLayout.r(state: f7.b_2) = notifyStateChanged(state.state)
fun SmartRefreshLayout.setViceState(state: f7.b_2) = setViceState(state.state)
fun SmartRefreshLayout.setStateRefreshing(notify: Boolean) = setStateRefreshing(notify)
fun SmartRefreshLayout.setStateLoading(notify: Boolean) = setStateLoading(notify)

fun RefreshKernel.l(state: f7.b_2): RefreshKernel = setState(state.state)
fun RefreshContent.d(spinner: Int, headerTranslationViewId: Int, footerTranslationViewId: Int) =
    moveSpinner(spinner, headerTranslationViewId, footerTranslationViewId)
fun RefreshComponent.e() = isSupportHorizontalDrag()
/**
 * Here percent is the last parameter, but it is passed second to onMoving, which in the library
 * takes isDragging, percent, offset, height and maxDragHeight in that order. Callers of f must use
 * this order, not the library's.
 */
fun RefreshComponent.f(isDragging: Boolean, offset: Int, height: Int, maxDragHeight: Int, percent: Float) =
    onMoving(isDragging, percent, offset, height, maxDragHeight)
fun RefreshComponent.d(percentX: Float, offsetX: Int, offsetMax: Int) = onHorizontalDrag(percentX, offsetX, offsetMax)
val SpinnerStyle.c: Boolean get() = scale
