/*
 * Keeps login pages as two parallel lists, fragments and titles, that only addFragment appends to,
 * so index i of each describes the same page; getCount, getItem and getPageTitle read them by
 * position.
 */
package com.alnorex.sense24.screens.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the login screen's ViewPager; each page's title is what its tab shows.
 */
class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val frags = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        frags.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int = frags.size

    override fun getItem(position: Int): Fragment = frags[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
