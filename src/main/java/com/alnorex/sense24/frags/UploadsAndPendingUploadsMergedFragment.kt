/*
 * Hosts two swipeable tabs: past uploads in a two-column grid, and the pending offline queue for
 * every beneficiary, since no beneficiary is passed.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnorex.sense24.databinding.FragUploadsPendingMergedBinding
import com.alnorex.sense24.screens.ViewPager2Adapter
import com.alnorex.sense24.setUpWithViewPager2

class UploadsAndPendingUploadsMergedFragment : BaseFragment() {

    lateinit var binding: FragUploadsPendingMergedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragUploadsPendingMergedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages use childFragmentManager and this fragment's lifecycle, so they are created and
        // destroyed along with it.
        binding.viewPager.adapter = ViewPager2Adapter(
            arrayListOf(
                UploadsFragment.makeFragment(Bundle().apply { putInt(GRID_COUNT, 2) }),
                PendingUploadsFragment.makeFragment(null)
            ), childFragmentManager, lifecycle
        )

        // Titles are matched to pages by position, so their order must follow the fragment list.
        binding.tabLayout.setUpWithViewPager2(
            binding.viewPager, arrayListOf(
                "Uploads", "Pending"
            )
        )
    }


}
