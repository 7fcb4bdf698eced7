/*
 * Arbitrates touches between this layout's first child and the nearest ancestor ViewPager2, in the
 * manner of a nested-scroll host. Each intercepted event first checks whether the child can scroll
 * either way along the pager's axis. If it can, ACTION_DOWN stores the start point and blocks
 * parent interception. ACTION_MOVE then compares the weighted displacement from that point and
 * decides whether the pager may take over. The layout itself never consumes events.
 */
package com.privelor.launcherhsdprosdio.page.launcher.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class AppScrollableHost : FrameLayout {
    private val touchSlop: Int
    /**
     * Start point of the gesture in this view's coordinates, set on ACTION_DOWN and read as the
     * origin on ACTION_MOVE.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // 查找父ViewPager2，找不到时返回null
    private fun getParentViewPager(): ViewPager2? {
        // Climbs View parents only; reaching a non-View parent such as the window root ends the
        // walk with null.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            val tempP = v.parent
            v = if (tempP is View) {
                tempP
            } else {
                null
            }
        }
        return v as ViewPager2?
    }

    /**
     * Only the first child is checked, so an empty host makes canChildScroll false.
     */
    private val child get() = if (childCount > 0) getChildAt(0) else null

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // A finger delta of +30 (rightward) gives sign -1, which asks whether content can scroll
        // back toward the start; orientation 0/1 matches ViewPager2's horizontal/vertical
        // constants.
        val sign = -delta.sign.toInt() // -1 =向右或向下滑动，1 =向左或向上滑动
        return when(orientation) {
            0 -> child?.canScrollHorizontally(sign)
            1 -> child?.canScrollVertically(sign)
            else -> throw IllegalArgumentException()
        } ?: false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // 查找此视图是否可以向所需方向滚动，如果可以，请不要将其移交给ViewPager2。
            val canChildScroll = canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)
            // A child that cannot scroll at all leaves the pager free to intercept as usual.
            if (!canChildScroll) return@let

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始接触点
                    touchStartX = e.x
                    touchStartY = e.y

                    // 禁止父视图拦截触摸
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - touchStartX
                    val dy = e.y - touchStartY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // 确定在每个轴上移动多远，如果在另一个轴上有更加明显的动作，则假定使用户不想在同一切返回。
                    // 由于父ViewPager2.无论如何都会查看这些尺寸。
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    // The pager's own axis is halved, so it must move twice as far to dominate:
                    // horizontal pager, dx=40, dy=25 gives 20 vs 25, treated as a vertical
                    // gesture.
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the dominant axis is perpendicular to the pager; nothing is
                        // decided until one axis passes the slop.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // 与ViewPager2方向垂直的手势，仍禁止父视图拦截
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 与ViewPager2同方向滑动，子视图能否滚动？
                            if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                                // 可以，禁止父视图拦截，由子视图滚动
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // 否，允许父视图拦截
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        // Interception is only steered through the parent flag; the return value is FrameLayout's
        // default.
        return super.onInterceptTouchEvent(e)
    }
}
