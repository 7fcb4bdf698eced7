package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2 from a fixed fragment list: kind 0 the intro pages of StartActivity,
 * 1 the launcher's wallpaper/home/settings pages; both serve the list as given.
 */
class FragmentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val kind: Int = 0
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var fragments: List<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
