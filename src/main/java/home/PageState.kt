/*
 * Hosts a vertical two-page pager that opens on the desktop without animation. Each page change
 * posts LoadState, and only while the fragment is started does a SwipePageEvent scroll the pager
 * to the page it names.
 */
package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.home.HomeAppFragment
import ui.home.SwipePageEvent
import wallpaper.LoadState

/**
 * The launcher's home page: a vertical pager of the app drawer (page 0) above the desktop (page 1,
 * shown first). SwipePageEvent selects a page; each selection posts LoadState (1 on the drawer).
 */
class PageState : Fragment() {
    /**
     * Kept so the event handler can move the pager; it stays null until onCreateView runs.
     */
    private var pager: ViewPager2? = null

    /** The desktop, once its view exists. */
    val homeDesktopFragment: HomeDesktopFragment?
        get() = if (isAdded) childFragmentManager.fragments.filterIsInstance<HomeDesktopFragment>().firstOrNull()?.takeIf { it.view != null } else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager2(inflater.context)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = FragmentPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            fragments = listOf(HomeAppFragment(), HomeDesktopFragment())
        }
        // This jump is made before the change callback is registered, so the call itself posts no
        // LoadState.
        pager.setCurrentItem(1, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                EventBus.getDefault().post(LoadState(if (position == 0) 1 else 0))
            }
        })
        this.pager = pager
        return pager
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only between onStart and onStop means events posted while stopped never move
        // the pager.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwipePageEvent(event: SwipePageEvent) {
        // The event's page is used as the position directly, so 0 shows the drawer, and the scroll
        // then posts LoadState through the callback.
        pager?.setCurrentItem(event.page, true)
    }
}
