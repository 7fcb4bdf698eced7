/*
 * Arbitrates touches between a ViewPager2 placed directly inside this layout and an outer
 * ViewPager2 further up the hierarchy. It works like a nested-scroll host, but the inner pager
 * counts as scrollable only while it shows page 0. On any other page, or with no inner pager, the
 * outer pager is blocked at once. Gestures perpendicular to the outer pager are handed back to it,
 * not kept.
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

class NestedScrollableHost : FrameLayout {
    private val touchSlop: Int
    /**
     * Gesture origin recorded on ACTION_DOWN and used for move deltas.
     */
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Scans direct children only; with several ViewPager2 children the last one wins, and none
     * gives null.
     */
    private fun getChild(): ViewPager2? {
        var temp : ViewPager2? = null
        for (i in 0 until childCount) {
            val t = getChildAt(i)
            if (t is ViewPager2) {
                temp = t
            }
        }
        return temp
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = (parent as? View) as View
        // Walks up through View parents until a ViewPager2 or a non-View parent is found.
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

    // Если вложенного ViewPager2 нет или он не на первой странице, запрещаем parent перехват.
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Negated finger delta in the form canScroll* expects: dy=+50 gives -1, asking whether the
        // inner pager can go back.
        val direction = -delta.sign.toInt()
        // A missing child also takes this branch, since null != 0. Both probes in
        // handleInterceptTouchEvent then return false, so the handler exits with the outer pager
        // already blocked.
        if (getChild()?.currentItem != 0) {
            parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction)
            1 -> getChild()?.canScrollVertically(direction)
            else -> false
        } ?: false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Always defers to FrameLayout for the return value; this host only sets the parent flag.
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without an ancestor pager there is nothing to arbitrate.
        val orientation = getParentViewPager()?.orientation ?: return

        // Примечание: этот метод вызывается на дочерних ViewPager2.
        // Не исходный ViewPager2, который имеет этот HostView в качестве дочернего.
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            return
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - touchStartX
                val dy = ev.y - touchStartY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // 确定在每个轴上移动多远，如果在另一个轴上有更加明显的动作，
                // 则假定使用户不想在同一切返回。由于父ViewPager2.无论如何都会查看这些尺寸。
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                // Halving the outer pager's axis means it needs twice the movement to count as the
                // dominant direction.
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if ((scaledDx > touchSlop || scaledDy > touchSlop)) {
                    // Here a perpendicular gesture releases the outer pager rather than keeping it
                    // blocked.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Жест перпендикулярен ViewPager2, разрешаем parent перехват.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // same direction
                        if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }
}
