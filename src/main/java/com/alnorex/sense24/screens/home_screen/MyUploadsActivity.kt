/*
 * Shows the user's uploads as two swipeable pages, linked to a tab layout. The first page holds an
 * UploadsFragment and the second a PendingUploadsFragment. Tab names and icons are matched to the
 * pages by list position.
 */
package com.alnorex.sense24.screens.home_screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityMyUploadsBinding
import com.alnorex.sense24.frags.PendingUploadsFragment
import com.alnorex.sense24.frags.UploadsFragment
import com.alnorex.sense24.screens.ViewPager2Adapter
import com.alnorex.sense24.setUpWithViewPager2

class MyUploadsActivity : AppCompatActivity() {

    lateinit var binding: ActivityMyUploadsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyUploadsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.viewPager.adapter = ViewPager2Adapter(
            arrayListOf(
                UploadsFragment.makeFragment(Bundle().apply {
                    // UploadsFragment receives GRID_COUNT 2 in its arguments.
                    // PendingUploadsFragment is created with no arguments.
                    putInt("GRID_COUNT", 2)
                }),
                PendingUploadsFragment.makeFragment(null)
            ),
            supportFragmentManager,
            lifecycle
        )

        // Both lists follow the page order: the first name and icon belong to the uploads page,
        // the second to the pending page.
        binding.tabLayout.setUpWithViewPager2(
            binding.viewPager,
            arrayListOf("Uploads", "Pending"), //Names for tabs
            arrayListOf(R.drawable.icon_gallery, R.drawable.ic_swap_vert_black_24dp)//Icons
        )


    }
}
