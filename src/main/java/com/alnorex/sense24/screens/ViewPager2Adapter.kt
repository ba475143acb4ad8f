/*
 * Serves ViewPager2 pages from a fixed, caller-built fragment list: the page count is the list
 * size, and each position maps straight to its list entry.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(val frags:ArrayList<Fragment>,  fm: FragmentManager, lifecycle: Lifecycle): FragmentStateAdapter(fm, lifecycle) {
    val bundle= Bundle()
    override fun getItemCount(): Int = frags.size

    /**
     * The same stored instance is returned on each call, so position must lie in 0 until
     * frags.size.
     */
    override fun createFragment(position: Int): Fragment {
        return frags[position]
    }


}
