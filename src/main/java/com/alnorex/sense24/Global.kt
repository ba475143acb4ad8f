/*
 * Holds app-wide string constants and small extension helpers for tabs, view visibility and the
 * views inside SuperRecyclerView.
 */
package com.alnorex.sense24

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView

const val BENEFICIARY_DATA = "BENEFICIARY_DATA"

val DEBUG = "DEBUG"
val RELEASE = "RELEASE"

val BUILD_TYPE = DEBUG


fun TabLayout.setUpWithViewPager2(viewPager2: ViewPager2, arrayTitle: ArrayList<String>? = null, arrayIcon: ArrayList<Int>? = null) {
    // Each tab takes its title and icon from the lists by page index, so any list that is given
    // needs an entry for every page.
    TabLayoutMediator(this, viewPager2) { tab: TabLayout.Tab, position: Int ->
        if (arrayTitle != null) tab.text = arrayTitle[position]
        if (arrayIcon != null) tab.setIcon(arrayIcon[position])
        viewPager2.setCurrentItem(tab.position, true)
    }.attach()
}

fun View?.visible() { this?.visibility = View.VISIBLE }
/**
 * Uses GONE rather than INVISIBLE, so the view also stops taking layout space.
 */
fun View?.invisible() { this?.visibility = View.GONE }
fun SuperRecyclerView.loadingShimmer(): LottieAnimationView = findViewById(R.id.loadingShimmer)
fun SuperRecyclerView.retryBtn(): MaterialButton = findViewById(R.id.retryBtn)
