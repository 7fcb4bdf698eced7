/*
 * Backs a ViewPager2 with two ImageListFragments, each given its section through the section_title
 * argument.
 */
package app.bridge

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import category.CategoryIds
import wallpaper.list.ImageListFragment

/** WallpaperActivity's two tabs, each a curated grid of one section. */
class WallpaperPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment = ImageListFragment()
        // Positions 0 and 1 read the first two entries of CategoryIds.list, which must hold at
        // least two.
        fragment.arguments = Bundle().apply { putInt("section_title", CategoryIds.list[position]) }
        return fragment
    }
}
